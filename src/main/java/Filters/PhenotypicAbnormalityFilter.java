/*
 * Builds a list of HP codes reachable from a start code through a hierarchy map and keeps only
 * annotations whose HP is in it. construirJerarquiaPA must fill the list of the filter passed to
 * PhenotypicAbnormality, or every annotation is removed. A separate check follows the map's
 * entries recursively looking for a marker string and reports through the variableControl field.
 */
package Filters;

import Annotation.Annotation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class PhenotypicAbnormalityFilter {

    private ArrayList<String> phenotypicAbnormalities;
    /**
     * Set to 1 by esHijoDePhenotypicAbnormality when the marker is found and cleared by
     * esPhenotypicAbnormality before it returns true, so it is 0 between calls to the latter.
     */
    private int variableControl = 0;

    public PhenotypicAbnormalityFilter(){
        phenotypicAbnormalities = new ArrayList<>();
    }
    public ArrayList<String> getPhenotypicAbnormalities() {
        return phenotypicAbnormalities;
    }

    public void setPhenotypicAbnormalities(ArrayList<String> phenotypicAbnormalities) {
        this.phenotypicAbnormalities = phenotypicAbnormalities;
    }

    public void construirJerarquiaPA(String n, HashMap<String, String> hierarchy) {
        int i = 0;
        // Each space-separated entry of hierarchy.get(n) is added by the loop and again by its own
        // recursive call, so descendants appear twice, which contains ignores. No visited check
        // exists, so the map must have no cycle reachable from n.
        phenotypicAbnormalities.add(n);
        if (!n.isEmpty()) {
            if (hierarchy.get(n)!=null) {
                String[] hijos = hierarchy.get(n).split(" ");

                while (i < hijos.length) {
                    phenotypicAbnormalities.add(hijos[i]);
                    construirJerarquiaPA(hijos[i], hierarchy);
                    i++;
                }
            }
        }
    }

    public void esHijoDePhenotypicAbnormality(HashMap<String, String> hierarchy, String hp){
        int i = 1;
        if(hierarchy.containsKey(hp)) {
            if (hierarchy.get(hp).contains("0000118")) {
                variableControl = 1;
            } else {
                // Entry 0 of the split value is skipped; recursion follows the rest and carries on
                // over siblings even after the marker is found.
                String[] padres = hierarchy.get(hp).split(" ");
                while (i < padres.length){
                    esHijoDePhenotypicAbnormality(hierarchy, padres[i]);
                    i++;
                }
            }
        }
    }

    public boolean esPhenotypicAbnormality(HashMap<String, String> hierarchy, String hp){
        esHijoDePhenotypicAbnormality(hierarchy, hp);
        if(variableControl == 1){
            variableControl = 0;
            return true;
        }else{
            return false;
        }
    }

    public ArrayList<Annotation> PhenotypicAbnormality(ArrayList<Annotation> annotations, PhenotypicAbnormalityFilter pa) throws IOException {
        for (int i = 0; i < annotations.size(); i++) {
            // Membership is checked in pa's list, not this object's; with a list of X and Y,
            // annotations X, Z, Y become X, Y, and i-- revisits the index the next element moved
            // into.
            if(!(pa.getPhenotypicAbnormalities().contains(annotations.get(i).getHP()))){
                annotations.remove(i);
                i--;
            }
        }
        return annotations;
    }
}
