/*
 * Internal frame for annotating a plain-text file of abstracts. The Select button lets the user
 * pick a .txt file and parses it into t with ProcesarTextos, using the plain format and stop words
 * from the facade. It previews the first ten abstracts and enables Annotate only when at least one
 * text was read. Annotate passes t, the path in the text field and the states of two menu
 * checkboxes to the facade. It then lists in the table the annotations the facade holds for the
 * first ten texts. Both handlers share t, so Annotate always works on the last selection.
 */
package gui;

import Facade.Facade;

import Texts.Texts;

import java.awt.Color;
import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

public class AnnotateFile extends JInternalFrame {

    /**
     * Supplies stop words and annotation results; can be replaced through setFacade.
     */
    private Facade facade;
    /**
     * Owning window, read for its two checkbox menu items and its menu bar.
     */
    private Main main;
    /**
     * Texts parsed from the last selected file; null after a file whose extracts could not be
     * read.
     */
    private Texts t ;//texts

    /** Creates new form AnnotateFile */
    public AnnotateFile(Main m, Facade facade) {
        initComponents();
        main = m;
        t = new Texts();
        // Annotate stays disabled until a selected file yields at least one text.
        jButton1.setEnabled(false);
        this.facade = facade;
    }

    public Facade getFacade() {
        return facade;
    }

    public void setFacade(Facade facade) {
        this.facade = facade;
    }



    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTextPane1 = new javax.swing.JTextPane();
        jLabel2 = new javax.swing.JLabel();

        setClosable(true);
        setIconifiable(true);
        setTitle("AnnotateFile");
        setPreferredSize(new java.awt.Dimension(805, 541));
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameIconified(evt);
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton1.setText("Annotate");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 450, 96, 36));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("Select a file to annotate:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        jTextField1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextField1MouseClicked(evt);
            }
        });
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        getContentPane().add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 131, -1));

        jButton2.setText("Select...");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 70, -1, -1));
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(299, 74, 563, 17));

        // The columns are PMID, HP, Annotation, Start and End; no cell is editable, and
        // getColumnClass tells the table how to render each column.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "PMID", "HP", "Annotation", "Start", "End"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.Integer.class, java.lang.Integer.class, java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(jTable1);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 110, 410, 323));

        jTextPane1.setEditable(false);
        jScrollPane3.setViewportView(jTextPane1);

        getContentPane().add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 347, 321));
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 460, 410, 20));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        
        // Clears both status lines and discards earlier texts before a new selection; Annotate
        // waits for a selection with texts.
        jLabel6.setText("");
        jLabel2.setText("");
        t = new Texts();
        jButton1.setEnabled(false);
        JFileChooser chooser = new JFileChooser();
        chooser.setLocale(Locale.ENGLISH);
        // updateUI rebuilds the chooser so that the English locale set just before takes effect in
        // its labels.
        chooser.updateUI();
        FileNameExtensionFilter f = new FileNameExtensionFilter("Plain text (.txt)", "txt");
        chooser.setFileFilter(f);
        // Only .txt files are offered, because the all-files filter is removed.
        chooser.setAcceptAllFileFilterUsed(false);
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The path is shown only when it contains "txt" somewhere, not necessarily as the
            // extension.
            if (chooser.getSelectedFile().getPath().contains("txt")) {
                jTextField1.setText(chooser.getSelectedFile().getPath());
            }
        }
        // Parsing depends only on getSelectedFile being non-null, not on returnVal.
        if (chooser.getSelectedFile() != null) {
            try {
                // On IOException the assignment is skipped, so t stays the empty Texts created
                // above and the handler reports that there are no texts. A null result means no
                // extracts were read and is reported as a format error.
                t = t.ProcesarTextos(1, chooser.getSelectedFile().getPath(), this.facade.getPlf().getLectstopWords().getStopWords());
            } catch (IOException ex) {
                Logger.getLogger(AnnotateFile.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (t != null) {
                if (t.getTextos().size() > 0) {
                    jButton1.setEnabled(true);
                    this.jLabel6.setText("Texts to annotate: " + String.valueOf(t.getTextos().size()));
                    String content = "";
                    // The preview shows at most ten texts, each as its id, its text and two blank
                    // lines; with 12 texts the label says 12 and the pane adds "..... AND MORE".
                    for (int i = 0; i < t.getTextos().size() && i < 10; i++) {
                        content = content + t.getTextos().get(i).getIdExtract() + "\n" + t.getTextos().get(i).getText() + "\n\n\n";
                    }


                    if (t.getTextos().size() > 10) {
                        this.jTextPane1.setText(content + "\n\n" + "..... AND MORE");
                        
                    } else {
                        this.jTextPane1.setText(content);
                    }
                } else {
                    this.jLabel6.setText("There aren't texts to annotate.");
                    this.jLabel6.setForeground(Color.red);
                }
            } else {
                this.jLabel6.setText("The format file isn't allowed here. Please check the sample files.");
                this.jLabel6.setForeground(Color.red);
            }
        }

    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        try {
            // The call also passes the states of Main's two checkbox menu items. An IOException is
            // logged and shown, and the table is left as it was.
            this.facade.AnotateFile(t, jTextField1.getText(),main.getjCheckBoxMenuItem1().isSelected(),main.getjCheckBoxMenuItem2().isSelected());
        } catch (IOException ex) {
            Logger.getLogger(AnnotateFile.class.getName()).log(Level.SEVERE, null, ex);
            jLabel2.setText("ANNOTATION ERROR: " + ex.getMessage());
            jLabel2.setForeground(Color.red);
            return;
        }




        // The rows of an earlier annotation are cleared first.
        DefaultTableModel modelo = (DefaultTableModel) jTable1.getModel();
        modelo.setRowCount(0);
        // An empty complete list is shown as NO ANNOTATIONS, and the save menu item is left as it
        // was.
        if (!this.facade.getObo().getListaCompleta().isEmpty()) {
            // Only the first ten texts, the same ones as in the preview, are listed; each is
            // compared by id with every Annotations entry.
            for (int k = 0; k < t.getTextos().size() && k < 10; k++) {
                for (int j = 0; j < this.facade.getObo().getListaCompleta().size(); j++) {
                    if (t.getTextos().get(k).getIdExtract().equals(this.facade.getObo().getListaCompleta().get(j).getIdExtract())) {
                        // Nos apoyamos en un vector de objetos con una celda por columna de la tabla
                        Object[] datos = new Object[5];
                        // The id appears only on the first row of a group, because datos[0] is
                        // blanked after each added row.
                        datos[0] = this.facade.getObo().getListaCompleta().get(j).getIdExtract();
                        for (int i = 0; i < this.facade.getObo().getListaCompleta().get(j).getAl().size(); i++) {
                            datos[1] = this.facade.getObo().getListaCompleta().get(j).getAl().get(i).getHP();
                            datos[2] = this.facade.getObo().getListaCompleta().get(j).getAl().get(i).getAnnotation();
                            datos[3] = this.facade.getObo().getListaCompleta().get(j).getAl().get(i).getStart();
                            datos[4] = this.facade.getObo().getListaCompleta().get(j).getAl().get(i).getEnd();
                            // addRow copies the array into a new row, so overwriting datos
                            // afterwards does not change rows already added.
                            modelo.addRow(datos);
                            datos[0] = "";
                        }
                        // An entry with no annotations still gets one row, with the string "null"
                        // in every annotation column; an empty row then closes each entry's group.
                        if (this.facade.getObo().getListaCompleta().get(j).getAl().size() < 1) {
                            datos[1] = "null";
                            datos[2] = "null";
                            datos[3] = "null";
                            datos[4] = "null";
                            modelo.addRow(datos);
                        }
                        ((DefaultTableModel) jTable1.getModel()).addRow(new Object[5]);
                    }

                }

            }

            jLabel2.setText("ANNOTATION OK! You can save the annotations into 'Annotate>Save as...'");
            jLabel2.setForeground(Color.green);
            // Enables component 3 of the first menu in Main's menu bar, so this depends on the
            // item order in that menu.
            main.getJMenuBar().getMenu(0).getMenuComponent(3).setEnabled(true);

        } else {
            jLabel2.setText("NO ANNOTATIONS");
            jLabel2.setForeground(Color.red);
        }

    }//GEN-LAST:event_jButton1ActionPerformed

    private void jTextField1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextField1MouseClicked
        // Clicking the path field clears both status lines.
        jLabel6.setText("");
        jLabel2.setText("");
    }//GEN-LAST:event_jTextField1MouseClicked

    private void formInternalFrameIconified(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameIconified
    }//GEN-LAST:event_formInternalFrameIconified

    public JLabel getjLabel2() {
        return jLabel2;
    }

    /**
     * Replaces only the field; the label already added to the content pane stays there.
     */
    public void setjLabel2(JLabel jLabel2) {
        this.jLabel2 = jLabel2;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextPane jTextPane1;
    // End of variables declaration//GEN-END:variables

}
