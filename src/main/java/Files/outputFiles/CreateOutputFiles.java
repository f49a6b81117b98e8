/*
 * Chooses a writer (Txt for tab-separated text, Excel for semicolon-separated CSV), remembers the
 * annotator, file name and concept flag, and writes at once. An IOException from that first write
 * is only printed to standard output. The write method repeats the last write with the remembered
 * state, so a crear method must run first or strategy is still null.
 */
package Files.outputFiles;

import Annotator.OBOAnnotator;

import java.io.IOException;

public class CreateOutputFiles {

    private StrategyOutputFiles strategy;

    private OBOAnnotator obo;
    private String file;
    private boolean concepto;

    public void crearFicheroTxt(OBOAnnotator obo, String fichero, boolean conceptos) {
        this.strategy = new Txt();
        this.obo = obo;
        this.file = fichero;
        this.concepto = conceptos;
        try {
            this.strategy.write(obo,fichero,conceptos);
        } catch (IOException ex) {
            System.out.println("No se ha podido crear el fichero de texto.");
        }
    }

    public void crearFicheroExcel(OBOAnnotator obo, String fichero, boolean conceptos) {
        this.strategy = new Excel();
        this.obo = obo;
        this.file = fichero;
        this.concepto = conceptos;
        try {
            this.strategy.write(obo,fichero,conceptos);
        } catch (IOException ex) {
            System.out.println("No se ha podido crear el fichero excel.");
        }
    }

    /**
     * Writes again with the strategy, obo, file and concepto of the last crear call.
     */
    public void write() throws IOException {
        strategy.write(obo,file,concepto);
    }
}
