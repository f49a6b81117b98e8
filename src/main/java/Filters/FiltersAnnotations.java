/*
 * Two in-place passes, run in this order by filtrarAnotaciones, each mutate and return the list
 * they get. checkCTX acts only when the extract mentions cerebrotendinous xanthomatosis in any
 * case. deleteTermsIncludedInOthers takes each annotation with a space in its text as a reference.
 * It keeps the text that contains another and drops the contained one when their spans share a
 * start or an end, or when one span lies strictly inside the other.
 */
package Filters;

import Annotation.Annotation;

import java.io.IOException;
import java.util.ArrayList;

public class FiltersAnnotations {

    public ArrayList<Annotation> filtrarAnotaciones(ArrayList<Annotation> listAnnotations, String extract, String idExtract) throws IOException {
        ArrayList <Annotation> an = checkCTX(listAnnotations, extract, idExtract);
        an = deleteTermsIncludedInOthers(an);
        return an;
    }

    // Removes annotations that end where an occurrence of "tendinous xanthomatosis" ends
    public ArrayList<Annotation> checkCTX(ArrayList<Annotation> annotations, String extract, String idExtract) throws IOException {
        // Holds the occurrence end offsets; each match takes 23 characters, so none can overflow.
        int[] posicionesFinalesApariciones = new int[extract.length() / 23 + 1];
        // Number of matches found so far, which is also the next free slot in the array.
        int contador = 0;
        // The whole phrase must appear before any search. The scan then looks for the shorter
        // suffix: in cerebrotendinous xanthomatosis at offset 0, the match starts at 7 and its
        // stored end is 30, the end of the full phrase.
        if(extract.toLowerCase().contains("cerebrotendinous xanthomatosis")) {
            char[] paper = extract.toLowerCase().toCharArray();

            // "tendinous xanthomatosis" spans 23 characters, so a match can only start 22 before the end
            for (int i = 0; i + 22 < paper.length; i++) {
                // Each matched character moves i forward inside the loop, so after a full match i
                // rests on the final s. On a mismatch, i stays where the partial match stopped and
                // the for loop resumes one place beyond it.
                if(paper[i] == 't'){
                    i++;
                    if(paper[i] == 'e'){
                        i++;
                        if(paper[i] == 'n'){
                            i++;
                            if(paper[i] == 'd'){
                                i++;
                                if(paper[i] == 'i'){
                                    i++;
                                    if(paper[i] == 'n'){
                                        i++;
                                        if(paper[i] == 'o'){
                                            i++;
                                            if(paper[i] == 'u'){
                                                i++;
                                                if(paper[i] == 's'){
                                                    i++;
                                                    if(paper[i] == ' '){
                                                        i++;
                                                        if (paper[i] == 'x') {
                                                            i++;
                                                            if (paper[i] == 'a') {
                                                                i++;
                                                                if (paper[i] == 'n') {
                                                                    i++;
                                                                    if (paper[i] == 't') {
                                                                        i++;
                                                                        if (paper[i] == 'h') {
                                                                            i++;
                                                                            if (paper[i] == 'o') {
                                                                                i++;
                                                                                if (paper[i] == 'm') {
                                                                                    i++;
                                                                                    if (paper[i] == 'a') {
                                                                                        i++;
                                                                                        if (paper[i] == 't') {
                                                                                            i++;
                                                                                            if (paper[i] == 'o') {
                                                                                                i++;
                                                                                                if(paper[i] == 's'){
                                                                                                    i++;
                                                                                                    if(paper[i] == 'i'){
                                                                                                        i++;
                                                                                                        if(paper[i] == 's'){
                                                                                                            // Stores the offset just past the match; a match
                                                                                                            // starting at 0 stores 23. Annotations are compared
                                                                                                            // against this value by their end.
                                                                                                            posicionesFinalesApariciones[contador] = i + 1;
                                                                                                            contador++;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every annotation is tested against every slot. After a removal, j goes back to 0 and
            // k to -1, so the loop increments restart the scan at the first remaining annotation
            // and the first slot.
            for (int j = 0; j < annotations.size(); j++) {
                for (int k = 0; k < posicionesFinalesApariciones.length; k++) {
                    if(Integer.parseInt(annotations.get(j).getEnd()) == posicionesFinalesApariciones[k]){
                        annotations.remove(j);
                        j = 0;
                        k = -1;
                    }
                    // Pushing k past the array ends the inner loop once the list is empty, so
                    // get(j) is never called on an empty list; the outer loop then stops because j
                    // is no longer below the size.
                    if(annotations.isEmpty()){
                        k = posicionesFinalesApariciones.length;
                    }
                }
            }
        }
        return annotations;
    }

    public ArrayList<Annotation> deleteTermsIncludedInOthers(ArrayList<Annotation> annotations) {
        Annotation noteToCompare = null;
        for (int i = 0; i < annotations.size(); i++) {
            // A text without a space cannot contain one with a space. So a reference is only ever
            // dropped in favour of another multi-word annotation, and single words are dropped
            // only when a reference contains them.
            if (annotations.get(i).getAnnotation().contains(" ")) {
                noteToCompare = annotations.get(i);
                for (int j = 0; j < annotations.size(); j++) {
                    // Shared end with different text and start: reference heart failure 0–13 and
                    // failure 6–13 share end 13, so failure is dropped; if the other text
                    // contained the reference instead, the reference would go. Start and end are
                    // compared as strings here.
                    if (annotations.get(j).getEnd().equals(noteToCompare.getEnd()) && !noteToCompare.getAnnotation().equals(annotations.get(j).getAnnotation()) && !noteToCompare.getStart().equals(annotations.get(j).getStart())) {
                        if (noteToCompare.getAnnotation().contains(annotations.get(j).getAnnotation())) {
                            annotations.remove(j);
                            // A removal restarts the scan from the first annotation.
                            i = -1;
                            break;
                        } else {
                            if (annotations.get(j).getAnnotation().contains(noteToCompare.getAnnotation())) {
                                annotations.remove(i);
                                i = -1;
                                break;
                            }
                        }
                    } else {
                        // Shared start with different text and end follows the same rule;
                        // reference renal cyst 5–15 drops renal 5–10.
                        if (annotations.get(j).getStart().equals(noteToCompare.getStart()) &&
                                !noteToCompare.getAnnotation().equals(annotations.get(j).getAnnotation()) &&
                                !noteToCompare.getEnd().equals(annotations.get(j).getEnd())) {
                            if (noteToCompare.getAnnotation().contains(annotations.get(j).getAnnotation())) {
                                annotations.remove(j);
                                i = -1;
                                break;
                            } else {
                                if (annotations.get(j).getAnnotation().contains(noteToCompare.getAnnotation())) {
                                    annotations.remove(i);
                                    i = -1;
                                    break;
                                }
                            }
                        } else {
                            // Everything else lands here, including the reference itself and any
                            // pair sharing both start and end, which fail the strict comparisons
                            // below and are kept. With reference renal cyst 5–15 and left renal
                            // cyst disease 0–23, the other contains the reference and 15 < 23, 5 >
                            // 0, so the reference is dropped.
                            if (annotations.get(j).getAnnotation().contains(noteToCompare.getAnnotation())) {
                                if (Integer.parseInt(noteToCompare.getEnd()) < Integer.parseInt(annotations.get(j).getEnd()) && Integer.parseInt(noteToCompare.getStart()) > Integer.parseInt(annotations.get(j).getStart())) {
                                    annotations.remove(i);
                                    // Stepping i back keeps the next element from being skipped,
                                    // and the removed reference is compared no further.
                                    i--;
                                    break;
                                }
                            } else {
                                if (noteToCompare.getAnnotation().contains(annotations.get(j).getAnnotation())) {
                                    // Mirror case: a contained term lying strictly inside the
                                    // reference's span is dropped, and j-- rechecks the element
                                    // that slides into its slot while the reference goes on
                                    // comparing.
                                    if (Integer.parseInt(annotations.get(j).getEnd()) < Integer.parseInt(noteToCompare.getEnd()) && Integer.parseInt(annotations.get(j).getStart()) > Integer.parseInt(noteToCompare.getStart())) {
                                        annotations.remove(j);
                                        j--;
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        return annotations;
    }
}
