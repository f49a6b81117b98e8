/*
 * Writes an annotator's annotation groups as semicolon-separated CSV. With concepto set it reads
 * getListaConceptos and writes HP and annotation columns; otherwise it reads getListaCompleta and
 * adds start and end. Each non-empty group opens with two empty records and a record holding its
 * extract id, then one record per annotation, such as HP;annotation;start;end.
 */
package Files.outputFiles;

import Annotation.Annotation;
import Annotation.Annotations;

import Annotator.OBOAnnotator;

import com.csvreader.CsvWriter;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class Excel extends StrategyOutputFiles {
    @Override
    public void write(OBOAnnotator obo, String file, boolean concepto) throws IOException {
        // The .csv suffix is always appended, so a name of out produces out.csv, while Txt uses
        // the name exactly as given.
        CsvWriter writer = new CsvWriter(new FileWriter(file + ".csv"), ';');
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
                if (!(annotations.getAl().isEmpty())) {
                    writer.endRecord();
                    writer.endRecord();
                    writer.write(annotations.getIdExtract());
                    writer.endRecord();
                }

                for (int i = 0; i < annotations.getAl().size(); i++) {
                    Annotation annotation = annotations.getAl().get(i);
                    writer.write(annotation.getHP());
                    writer.write(annotation.getAnnotation());
                    if(!concepto){
                        writer.write(annotation.getStart());
                        writer.write(annotation.getEnd());
                    }
                    writer.endRecord();
                }
            }
        } finally {
            // Closing in finally releases the file even when a getter or a write throws partway
            // through a group.
            writer.close();
        }
    }
}
