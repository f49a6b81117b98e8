/*
 * The annotations of one extract, under the extract's id.
 */
package Annotation;

import java.util.ArrayList;

public class Annotations {

    private String idExtract;
    private ArrayList<Annotation> al;

    public Annotations(String idExtract, ArrayList<Annotation> al) {
        this.idExtract = idExtract;
        this.al = al;
    }

    public String getIdExtract() {
        return idExtract;
    }

    public ArrayList<Annotation> getAl() {
        return al;
    }
}
