/*
 * Internal frame for annotating the results of a PubMed search. Search hands the query to the
 * facade, which runs the search script in the background; Annotate then annotates the records it
 * wrote, with the states of Main's two checkbox menu items, and lists them in the table.
 */
package gui;

import Annotation.Annotation;
import Annotation.Annotations;

import Facade.Facade;

import Texts.Texts;

import java.awt.Color;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;
import javax.swing.table.DefaultTableModel;

public class AnnotatePubMed extends JInternalFrame {

    private Facade facade;
    /**
     * Owning window, read for its two checkbox menu items and its menu bar.
     */
    private Main main;

    /** Creates new form AnnotatePubMed */
    public AnnotatePubMed(Main m, Facade facade) {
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
        jTextField1 = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();

        setClosable(true);
        setIconifiable(true);
        setTitle("AnnotatePubMed");
        setPreferredSize(new java.awt.Dimension(805, 541));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("Search PubMed for:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));
        getContentPane().add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 330, -1));

        jButton2.setText("Search");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 67, -1, -1));

        jButton1.setText("Annotate");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 450, 96, 36));

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "PMID", "HP", "Annotation", "Start", "End"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(jTable1);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 770, 323));
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 460, 410, 20));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        try {
            // The search runs in the background and writes the records when it has finished.
            this.facade.updatePubMed(jTextField1.getText());
            jLabel2.setText("Searching... Press Annotate when the search has finished.");
            jLabel2.setForeground(Color.black);
        } catch (IOException ex) {
            Logger.getLogger(AnnotatePubMed.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        Texts t = new Texts();
        try {
            this.facade.AnotatePubMed(t, main.getjCheckBoxMenuItem1().isSelected(), main.getjCheckBoxMenuItem2().isSelected());
        } catch (IOException ex) {
            Logger.getLogger(AnnotatePubMed.class.getName()).log(Level.SEVERE, null, ex);
            jLabel2.setText("ANNOTATION ERROR: " + ex.getMessage());
            jLabel2.setForeground(Color.red);
            return;
        }
        DefaultTableModel modelo = (DefaultTableModel) jTable1.getModel();
        modelo.setRowCount(0);
        if (t.getTextos().isEmpty()) {
            jLabel2.setText("There aren't texts to annotate.");
            jLabel2.setForeground(Color.red);
            return;
        }
        boolean anotado = false;
        for (Annotations a : this.facade.getObo().getListaCompleta()) {
            // The PMID appears only on the first row of a group; an empty row closes it.
            Object[] datos = new Object[]{a.getIdExtract(), "", "", "", ""};
            for (Annotation x : a.getAl()) {
                modelo.addRow(new Object[]{datos[0], x.getHP(), x.getAnnotation(), x.getStart(), x.getEnd()});
                datos[0] = "";
                anotado = true;
            }
            if (a.getAl().isEmpty()) {
                modelo.addRow(datos);
            }
            modelo.addRow(new Object[5]);
        }
        if (anotado) {
            jLabel2.setText("ANNOTATION OK! You can save the annotations into 'Annotate>Save as...'");
            jLabel2.setForeground(Color.green);
            main.getJMenuBar().getMenu(0).getMenuComponent(3).setEnabled(true);
        } else {
            jLabel2.setText("NO ANNOTATIONS");
            jLabel2.setForeground(Color.red);
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables

}
