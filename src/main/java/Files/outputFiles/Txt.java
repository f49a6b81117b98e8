/*
 * Writes an annotator's annotation groups as tab-separated text to exactly the given file name,
 * replacing any existing content. The concept flag picks getListaConceptos instead of
 * getListaCompleta and drops the start and end fields. A concept row is HP, tab, annotation, tab,
 * ending in a trailing tab, while a full row adds start, tab, end.
 */
package Files.outputFiles;

import Annotation.Annotation;
import Annotation.Annotations;

import Annotator.OBOAnnotator;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class Txt extends StrategyOutputFiles {
    @Override
    public void write(OBOAnnotator obo, String file, boolean concepto) throws IOException {
        BufferedWriter txt = new BufferedWriter(new FileWriter(file));
        Annotations annotations;
        ArrayList<Annotations> listAnnot;

        if(concepto){
            listAnnot = obo.getListaConceptos();
        }else{
            listAnnot = obo.getListaCompleta();
        }

        try {
            for (int j = 0; j < listAnnot.size(); j++) {
                annotations = listAnnot.get(j);
                // Empty groups write nothing, not even their extract id; a non-empty group is set
                // off by two blank lines before its id.
                if (!(annotations.getAl().isEmpty())) {
                    txt.newLine();
                    txt.newLine();
                    txt.append(annotations.getIdExtract());
                    txt.newLine();
                }

                for (int i = 0; i < annotations.getAl().size(); i++) {
                    Annotation annotation = annotations.getAl().get(i);
                    txt.append(annotation.getHP() + "\t");
                    txt.append(annotation.getAnnotation() + "\t");
                    if(!concepto){
                        txt.append(annotation.getStart() + "\t");
                        txt.append(annotation.getEnd());
                    }
                    txt.newLine();
                }
            }
        } finally {
            txt.close();
        }
    }
}
