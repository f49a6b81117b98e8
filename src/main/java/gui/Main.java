/*
 * Main window. It creates the facade, preloads the data files from the working directory and
 * opens the internal frames in its desktop pane. Its menu bar is read by position: menu 0
 * "Annotate" (Text..., File..., PubMed..., Save as...), menu 1 "Options" (the CTX and
 * phenotypic abnormality filters) and menu 2 "Help" (Manual, About us).
 */
package gui;

import Facade.Facade;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Frames opened from the menu receive this window and the facade, and read its checkbox items and
 * menu bar back through the getters.
 */
public class Main extends javax.swing.JFrame {

    /**
     * There is one facade for the whole session, and every frame works on it, so its preloaded
     * files and its last annotation are shared.
     */
    private Facade facade;

    /** Creates new form Main */
    public Main() {
        // The components are built first, because the facade is only needed once a menu item is
        // clicked.
        initComponents();
        facade = new Facade();
        // Loading happens once, before the window is shown; for example, a working directory of
        // /work/app is passed as /work/app/.
        try {
            // The working directory is resolved as Facade.AnotatePubMed resolves it.
            facade.preLoadFiles(System.getProperty("user.dir").replaceAll("src$", "") + "/");
        } catch (IOException ex) {
            // On an IOException the window still opens, and the facade then holds the preLoadFiles
            // object whose loading threw, since Facade assigns it before loading.
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public Facade getFacade() {
        return facade;
    }

    /**
     * AnnotateText and AnnotatePubMed read this item's state as the ctx flag.
     */
    public JCheckBoxMenuItem getjCheckBoxMenuItem1() {
        return jCheckBoxMenuItem1;
    }

    /**
     * AnnotateText and AnnotatePubMed read this item's state as the pa flag.
     */
    public JCheckBoxMenuItem getjCheckBoxMenuItem2() {
        return jCheckBoxMenuItem2;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jDesktopPane1 = new javax.swing.JDesktopPane();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenuItem4 = new javax.swing.JMenuItem();
        jMenu2 = new javax.swing.JMenu();
        jCheckBoxMenuItem1 = new javax.swing.JCheckBoxMenuItem();
        jCheckBoxMenuItem2 = new javax.swing.JCheckBoxMenuItem();
        jMenu3 = new javax.swing.JMenu();
        jMenuItem5 = new javax.swing.JMenuItem();
        jMenuItem6 = new javax.swing.JMenuItem();

        // Closing the main window ends the program, open internal frames included.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("HPO Annotator");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(jDesktopPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1000, 640));

        // Items are added in the order Text..., File..., PubMed..., Save as..., and the frames
        // reach Save as... as component 3, so inserting an item before it breaks that.
        jMenu1.setText("Annotate");

        jMenuItem1.setText("Text...");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        jMenuItem2.setText("File...");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuItem3.setText("PubMed...");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem3);

        // Enabled by a successful annotation.
        jMenuItem4.setText("Save as...");
        jMenuItem4.setEnabled(false);
        jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem4);

        // Added first, so this is the menu that getMenu(0) returns in the frames.
        jMenuBar1.add(jMenu1);

        jMenu2.setText("Options");

        jCheckBoxMenuItem1.setText("CTX filter");
        jMenu2.add(jCheckBoxMenuItem1);

        jCheckBoxMenuItem2.setText("Phenotypic abnormality filter");
        jMenu2.add(jCheckBoxMenuItem2);

        jMenuBar1.add(jMenu2);

        jMenu3.setText("Help");

        jMenuItem5.setText("Manual");
        jMenuItem5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem5);

        jMenuItem6.setText("About us");
        jMenuItem6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem6);

        jMenuBar1.add(jMenu3);

        setJMenuBar(jMenuBar1);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each click creates a new frame, so several can be open side by side, all on the same facade.
     */
    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
        mostrar(new AnnotateText(this, facade));
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        mostrar(new AnnotateFile(this, facade));
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
        mostrar(new AnnotatePubMed(this, facade));
    }//GEN-LAST:event_jMenuItem3ActionPerformed

    private void jMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed
        JFileChooser chooser = new JFileChooser();
        // Calling updateUI after setLocale rebuilds the chooser's interface under the English
        // locale.
        chooser.setLocale(Locale.ENGLISH);
        chooser.updateUI();
        FileNameExtensionFilter txt = new FileNameExtensionFilter("Plain text (.txt)", "txt");
        FileNameExtensionFilter csv = new FileNameExtensionFilter("Excel (.csv)", "csv");
        chooser.addChoosableFileFilter(txt);
        chooser.addChoosableFileFilter(csv);
        chooser.setFileFilter(txt);
        // With the all-files filter removed, the selected filter is always txt or csv, so the
        // branch below has only these two cases.
        chooser.setAcceptAllFileFilterUsed(false);
        // The Concepts box sits beside the file list and decides whether the concept files are
        // written too.
        JCheckBox conceptos = new JCheckBox("Concepts");
        chooser.setAccessory(conceptos);
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            // The facade adds the extension, so the name is passed without it.
            String fichero = chooser.getSelectedFile().getPath().replaceAll("\\.(txt|csv)$", "");
            // The chosen filter, not the typed extension, sets the format: with the csv filter,
            // out.txt becomes out and is written by writeExcel under the names out and, with
            // Concepts ticked, outCONCEPTS.
            if (chooser.getFileFilter() == csv) {
                facade.writeExcel(fichero, conceptos.isSelected());
            } else {
                // With the txt filter, out becomes out.txt and, with Concepts ticked, also
                // outCONCEPTS.txt.
                facade.writeTxt(fichero, conceptos.isSelected());
            }
        }
    }//GEN-LAST:event_jMenuItem4ActionPerformed

    private void jMenuItem5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem5ActionPerformed
        // Shows the manual text held by the preloaded files, 30 rows by 80 columns, read-only.
        JTextArea texto = new JTextArea(facade.getPlf().getMan(), 30, 80);
        texto.setEditable(false);
        // The four flags make the frame resizable, closable, maximizable and iconifiable, and pack
        // sizes it to the text area.
        JInternalFrame manual = new JInternalFrame("Manual", true, true, true, true);
        manual.getContentPane().add(new JScrollPane(texto));
        manual.pack();
        mostrar(manual);
    }//GEN-LAST:event_jMenuItem5ActionPerformed

    private void jMenuItem6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem6ActionPerformed
        mostrar(new AboutUS(this));
    }//GEN-LAST:event_jMenuItem6ActionPerformed

    /**
     * Every menu action goes through here: the frame is added to the desktop pane and then shown,
     * and it is not moved or selected.
     */
    private void mostrar(JInternalFrame frame) {
        jDesktopPane1.add(frame);
        frame.setVisible(true);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The window is built on the event dispatch thread, so the data loading in Main's
        // constructor also runs there before the window appears.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Main().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItem1;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItem2;
    private javax.swing.JDesktopPane jDesktopPane1;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JMenuItem jMenuItem6;
    // End of variables declaration//GEN-END:variables

}
