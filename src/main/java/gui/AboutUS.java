/*
 * Internal frame that shows, in a read-only text area, the about text supplied through Main's
 * facade. The text is loaded once in the constructor, after initComponents has created the area.
 */
package gui;

import javax.swing.JInternalFrame;

public class AboutUS extends JInternalFrame {

    /** Creates new form AboutUS */
    public AboutUS(Main m) {
        initComponents();
       
        // Must follow initComponents, since jTextArea1 is null until then.
        jTextArea1.setText(m.getFacade().getPlf().getAboutUs());
       
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel5 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("AboutUS");
        // AbsoluteLayout places each component at fixed x, y coordinates; a width or height of -1
        // keeps the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 381, -1, -1));

        jLabel3.setForeground(new java.awt.Color(255, 0, 51));
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(65, 108, -1, -1));

        jTextArea1.setColumns(20);
        jTextArea1.setEditable(false);
        jTextArea1.setRows(5);
        jTextArea1.setAutoscrolls(false);
        // Because the preferred size is fixed, the scroll pane sizes its view to 805x541 instead
        // of to the text and scrolls within that inside the 810x440 pane.
        jTextArea1.setPreferredSize(new java.awt.Dimension(805, 541));
        jScrollPane1.setViewportView(jTextArea1);
        jTextArea1.getAccessibleContext().setAccessibleName("");

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 810, 440));

        // pack() sizes the frame to the preferred size of its content.
        pack();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea1;
    // End of variables declaration//GEN-END:variables

}
