/*
 * The annotations of one extract, under the extract's id.
 */
package Annotation;

import java.util.ArrayList;

public class Annotations {

    private String idExtract;
    private ArrayList<Annotation_2> al;

    public Annotations(String idExtract, ArrayList<Annotation_2> al) {
        this.idExtract = idExtract;
        this.al = al;
    }

    public String getIdExtract() {
        return idExtract;
    }

    public ArrayList<Annotation_2> getAl() {
        return al;
    }
}
