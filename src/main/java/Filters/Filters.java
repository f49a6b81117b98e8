/*
 * Two in-place filters over annotations whose start and end are decimal strings; other text makes
 * Integer.parseInt throw. Each first collects the indexes to drop in ascending order, then removes
 * them starting from the last, so earlier indexes still point at the same items.
 */
package Filters;

import Annotation.Annotation;

import java.util.ArrayList;
import java.util.List;

public class Filters {


    public void filtraanot1(List<String> lpuntos,ArrayList<Annotation> al){
        int i,lgal,lglp,posi,j,posf,pospun,lgbo;
        Annotation annot;
        List<Integer> posaborrar = new ArrayList<Integer>();
        lgal=al.size();

        lglp = lpuntos.size();
        for (i=0;i<lgal;i++){
            annot=al.get(i);
            posi = Integer.parseInt(annot.getStart());
            posf = Integer.parseInt(annot.getEnd());
            j=1;
            // With breaks 10 and 50, an annotation from 40 to 60 scans past 10 and stops at 50.
            // Because 40 <= 50 < 60, it is dropped. One from 5 to 9 stops at 10, which is not
            // below 9, so it stays. Only the first break in list order that is not below the start
            // is checked.
            if (lglp > 0) {
                pospun = Integer.parseInt(lpuntos.get(0));
                while (pospun < posi && j < lglp) {
                    pospun = Integer.parseInt(lpuntos.get(j));
                    j++;
                }
                // If every break lies before the start, pospun is the last one and nothing is
                // removed.
                if (pospun >= posi) {
                    if (pospun < posf) {
                        posaborrar.add(i);
                    }
                }
            }
        }
        lgbo = posaborrar.size();
        for (i=lgbo-1;i>=0;i--) {
            al.remove(al.get(posaborrar.get(i)));
        }
    }

    public void filtraanot2(ArrayList<Annotation> al){
        int i,j,lgal,lgbo,posf1,posf2,posi1,posi2;
        Annotation annot1,annot2;
        List<Integer> posaborrar = new ArrayList<Integer>();
        lgal=al.size();
        i=0;j=1;
        // Only consecutive pairs are compared, and only the later term can be dropped. For
        // example, heart failure 0–13 followed by failure 6–13 share an end, so failure goes; in
        // the reverse order neither is dropped.
        while (j<lgal){
            annot1=al.get(i);
            annot2=al.get(j);
            posf1 = Integer.parseInt(annot1.getEnd());
            posf2 = Integer.parseInt(annot2.getEnd());
            posi1 = Integer.parseInt(annot1.getStart());
            posi2 = Integer.parseInt(annot2.getStart());
            if (posf1 == posf2 || posi1 == posi2) {
                String cad1 = annot1.getAnnotation();
                String cad2 = annot2.getAnnotation();
                if (cad1.indexOf(cad2) != -1) {
                    posaborrar.add(j);
                    // On a match the first term stays and is compared with the next one, so the
                    // removed term is not compared again.
                    j++;
                    continue;
                }
            }
            i = j;
            j++;
        }
        lgbo = posaborrar.size();
        for (i=lgbo-1;i>=0;i--) {
            al.remove(al.get(posaborrar.get(i)));
        }
    }

}
