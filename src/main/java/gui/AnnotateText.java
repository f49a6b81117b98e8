/*
 * Internal frame for annotating a typed or pasted text. Annotate passes the text and the states of
 * Main's two checkbox menu items to the facade and lists the annotations it holds in the table.
 */
package gui;

import Annotation.Annotation;

import Facade.Facade;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;
import javax.swing.table.DefaultTableModel;

/**
 * Several of these frames can be open at once, and each annotation run replaces the annotator held
 * by the shared facade, so Save as... writes the results of whichever frame annotated last.
 */
public class AnnotateText extends JInternalFrame {

    /**
     * This is the same Facade instance as Main and the other frames use, and its preloaded data
     * must be in place before Annotate is pressed.
     */
    private Facade facade;
    /**
     * Owning window, read for its two checkbox menu items and its menu bar.
     */
    private Main main;

    /** Creates new form AnnotateText */
    public AnnotateText(Main m, Facade facade) {
        initComponents();
        main = m;
        this.facade = facade;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jButton1 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();

        setClosable(true);
        setIconifiable(true);
        setTitle("AnnotateText");
        setPreferredSize(new java.awt.Dimension(805, 541));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("Type or paste a text to annotate:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        jTextArea1.setColumns(20);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(5);
        jTextArea1.setWrapStyleWord(true);
        // Clicking into the text area clears the status message left by the previous run.
        jTextArea1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextArea1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTextArea1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 347, 321));

        jButton1.setText("Annotate");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 450, 96, 36));

        // The four read-only columns are filled from the Annotation getters; Start and End are
        // offsets kept as strings with End exclusive, so a match on the first 13 characters shows
        // Start 0 and End 13.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "HP", "Annotation", "Start", "End"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(jTable1);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 110, 410, 323));
        // The status label sits under the table, beside the Annotate button.
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 460, 410, 20));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The table is emptied before any check, so an empty text or a failed run leaves no rows
        // from an earlier run.
        DefaultTableModel modelo = (DefaultTableModel) jTable1.getModel();
        modelo.setRowCount(0);
        // Text.ProcesarTexto needs a text that is not empty.
        if (jTextArea1.getText().isEmpty()) {
            // The check is on the raw text, so a text of only spaces still goes on to the facade.
            jLabel2.setText("There aren't texts to annotate.");
            jLabel2.setForeground(Color.red);
            return;
        }
        try {
            // Item 1 is the CTX filter and item 2 the phenotypic abnormality filter; their states
            // are read at click time and passed as the ctx and pa flags.
            this.facade.AnotateText(jTextArea1.getText(), main.getjCheckBoxMenuItem1().isSelected(), main.getjCheckBoxMenuItem2().isSelected());
        } catch (IOException ex) {
            // The exception is logged and also shown in the status label, and the table stays
            // empty.
            Logger.getLogger(AnnotateText.class.getName()).log(Level.SEVERE, null, ex);
            jLabel2.setText("ANNOTATION ERROR: " + ex.getMessage());
            jLabel2.setForeground(Color.red);
            return;
        }
        // The typed text is one extract, so the complete list holds one entry.
        ArrayList<Annotation> al = this.facade.getObo().getListaCompleta().get(0).getAl();
        // Rows keep the order the filters left: by start word, and for one start word the longer
        // match comes first.
        for (Annotation a : al) {
            modelo.addRow(new Object[]{a.getHP(), a.getAnnotation(), a.getStart(), a.getEnd()});
        }
        if (!al.isEmpty()) {
            jLabel2.setText("ANNOTATION OK! You can save the annotations into 'Annotate>Save as...'");
            jLabel2.setForeground(Color.green);
            // Menu 0 is Annotate and component 3 is its Save as... item, so this depends on the
            // item order in Main; nothing here disables it again when a later run finds no
            // annotations.
            main.getJMenuBar().getMenu(0).getMenuComponent(3).setEnabled(true);
        } else {
            jLabel2.setText("NO ANNOTATIONS");
            jLabel2.setForeground(Color.red);
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jTextArea1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextArea1MouseClicked
        jLabel2.setText("");
    }//GEN-LAST:event_jTextArea1MouseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextArea jTextArea1;
    // End of variables declaration//GEN-END:variables

}
