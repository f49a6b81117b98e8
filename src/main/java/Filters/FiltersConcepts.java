/*
 * Two in-place passes, run in order by filtrarConceptos. The first keeps only the first annotation
 * of each HP code. The second drops an annotation whenever another one's HP appears as a substring
 * of its entry in jerarquia. Every HP present must be a key of jerarquia, since a missing one
 * makes get return null and contains throw.
 */
package Filters;

import Annotation.Annotation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class FiltersConcepts {

    public ArrayList<Annotation> filtrarConceptos(ArrayList<Annotation> listAnnotations, HashMap<String, String> jerarquia) throws IOException {
        ArrayList<Annotation> an = deleteRepitedConcepts(listAnnotations);
        an = deleteGeneralConcepts(an, jerarquia);
        return an;
    }

    public ArrayList<Annotation> deleteRepitedConcepts(ArrayList<Annotation> annotations) {
        for (int i = 0; i < annotations.size(); i++) {
            Annotation noteToCompare = annotations.get(i);
            // With HPs A, B, A, C, B, the first A removes the later A and B removes its later
            // copy, leaving A, B, C. The j - 1 step rechecks the element shifted into the freed
            // slot.
            for (int j = i+1; j < annotations.size(); j++) {
                if(noteToCompare.getHP().equals(annotations.get(j).getHP())){
                    annotations.remove(j);
                    i = 0;
                    j = j - 1;
                }
            }
        }
        if(annotations.size()>1) {
            if(annotations.get(0).getHP().equals(annotations.get(annotations.size() - 1).getHP())) {
                annotations.remove(annotations.indexOf(annotations.get(annotations.size() - 1)));
            }
        }

        return annotations;
    }

    public ArrayList<Annotation> deleteGeneralConcepts(ArrayList<Annotation> annotations, HashMap<String,String> jerarquia) throws IOException {

        for (int i = 0; i < annotations.size(); i++) {
            for (int j = i+1; j < annotations.size(); j++) {
                // For the pair at i and j, i goes if j's HP is in i's entry. Otherwise, if i's HP
                // is in j's entry, j goes and j - 1 revisits the element that shifted in.
                if(jerarquia.get(annotations.get(i).getHP()).contains(annotations.get(j).getHP())){
                    annotations.remove(i);
                    // Restarts from the first annotation, so the new first one is compared too.
                    i = -1;
                    break;
                }
                if (j < annotations.size()) {
                    if (jerarquia.get(annotations.get(j).getHP()).contains(annotations.get(i).getHP())) {
                        annotations.remove(j);
                        j = j - 1;
                    }
                }
            }
        }

        return annotations;
    }
}
