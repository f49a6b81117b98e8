/*
 * Reads a file of abstracts and builds one processed Text per extract, kept in the textos list in
 * the order they are read.
 */
package Texts;

import Files.inputFiles.readAbstracts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class Texts {

    private ArrayList<Text> textos;

    public Texts() {
        this.textos = new ArrayList<Text>();
    }

    public ArrayList<Text> getTextos() {
        return textos;
    }

    public void setTextos(ArrayList<Text> textos) {
        this.textos = textos;
    }

    public Text getTexto(int i) {
        return this.textos.get(i);
    }

    public void setTexto(Text texto) {
        this.textos.add(texto);
    }

    public void imprimeListaPuntos(String filename, int i) throws IOException {
        this.textos.get(i).imprimeListaPuntos(filename);
    }


    //Procesa el archivo de Extractos
    public Texts ProcesarTextos(int opcion, String fichn, Set<String> stopWords) throws IOException {
        readAbstracts ext = new readAbstracts();
        // opcion 2 reads the Medline format and 1 the plain format; any other value reads nothing,
        // and the result then depends on what getExtracts returns.
        if (opcion == 2) {//si es Medline
            ext.readMedline(fichn);
        } else if ((opcion == 1)) {
            ext.readFile(fichn);
        }
        // Returns null when there are no extracts; otherwise it appends to textos and returns
        // this, so repeated calls accumulate.
        if (ext.getExtracts() != null) {
            Collection<String> e = ext.getExtracts().values();
            for (int i = 0; i < e.size(); i++) {
                Text texto = new Text();
                texto.ProcesarTexto(e.toArray()[i].toString(), stopWords);
                // The id comes from the key at the same index, which relies on the key and value
                // views iterating in the same order.
                texto.setIdExtract(ext.getExtracts().keySet().toArray()[i].toString());
                this.setTexto(texto);
            }

        } else {
            return null;

        }
        return this;
    }
}
