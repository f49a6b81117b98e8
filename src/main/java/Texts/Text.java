/*
 * Turns one abstract's raw string into tokens for annotation. ProcesarTexto walks the characters
 * once and collects lowercase runs of letters. It drops stop words, stems the remaining words with
 * ComponenteConcretoStemmer and then DecoradorConcretoSpecialStemming, and appends each kept stem,
 * its unstemmed form and its start and end offsets to four parallel lists. In the same pass it
 * records sentence-boundary offsets in listaPuntos. The getters read these lists by index, and
 * imprimeListaPuntos appends the boundary offsets to a file under the extract id.
 */
package Texts;

import ZenvoVo.ComponenteConcretoStemmer;
import ZenvoVo.DecoradorConcretoSpecialStemming;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Text {
   
    /**
     * Stemmed words; when filled through addtexto, index i here matches index i in listaPalCom,
     * listaPosi and listaPosf.
     */
    private List<String> listaPal = new ArrayList<String>();
    /**
     * listaPosi and listaPosf hold each word's start offset and exclusive end offset as decimal
     * strings; for "Ab. Cd" the word "ab" gets "0" and "2".
     */
    private List<String> listaPosi;
    private List<String> listaPosf;
    //Lista de las palabras sin Stemmer
    private List<String> listaPalCom = new ArrayList<String>();
    /**
     * Offsets just after a period that ends a sentence, stored as decimal strings.
     */
    private List<String> listaPuntos;
    private String idExtract;
    private String text;


    public Text() {
        this.listaPosi = new ArrayList<String>();
        this.listaPosf = new ArrayList<String>();
        this.listaPuntos = new ArrayList<String>();
        this.idExtract = new String();
        this.text = new String();
    }

    public int getnumPal() {
        return listaPal.size();
    }

    public String getPal(int j) {
        return listaPal.get(j);
    }

    /**
     * Returns the index of the first matching stem, or -1 if there is none.
     */
    public int getPosPal(String pal) {
        return listaPal.indexOf(pal);
    }

    public String getPalCom(int j) {
        return listaPalCom.get(j);
    }

    public String getPosfin(int j) {
        return listaPosf.get(j);
    }

    public String getPosini(int j) {
        return listaPosi.get(j);
    }


    public String getPosPuntos(int j) {
        return listaPuntos.get(j);
    }

    public int getnumPuntos() {

        return listaPuntos.size();
    }


    /**
     * Builds a new list with the same strings, so callers can change it without touching
     * listaPuntos.
     */
    public List<String> getListaPuntos() {

        int lg = listaPuntos.size();
        List<String> lp = new ArrayList<String>();
        for (int i = 0; i < lg; i++) {
            lp.add(listaPuntos.get(i));
        }
        return lp;

    }


    /**
     * @return the idExtract
     */
    public String getIdExtract() {
        return idExtract;
    }

    /**
     * @param idExtract the idExtract to set
     */
    public void setIdExtract(String idExtract) {
        this.idExtract = idExtract;
    }


    /**
     * The list setters store the given list itself, not a copy, so later adds through this object
     * land in the caller's list.
     */
    public void setListaPal(List<String> listaPal) {
        this.listaPal = listaPal;
    }

    public void setListaPalCom(List<String> listaPalCom) {
        this.listaPalCom = listaPalCom;
    }

    public void setListaPosf(List<String> listaPosf) {
        this.listaPosf = listaPosf;
    }

    public void setListaPosi(List<String> listaPosi) {
        this.listaPosi = listaPosi;
    }


    public void setListaPuntos(List<String> listaPuntos) {
        this.listaPuntos = listaPuntos;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public void addlistaPuntos(int posp) {
        this.listaPuntos.add(Integer.toString(posp));
    }

    /*
     * nos agrega una palabra a la lista de las palabras sin Stemmer
     */
    public void addPalCom(String pal) {

        this.listaPalCom.add(pal);

    }

    /*
     * Agrega una palabra con Stemmer, su forma sin Stemmer y sus posiciones
     */
    public void addtexto(String pal, String palcom, int posi, int posf) {


        listaPal.add(pal);
        listaPalCom.add(palcom);
        listaPosi.add(Integer.toString(posi));
        listaPosf.add(Integer.toString(posf));

    }

    /**
     * addPal and addPalCom each append to one list only, so mixing them with addtexto breaks the
     * index alignment between the lists.
     */
    public void addPal(String pal) {
        this.listaPal.add(pal);
    }

    public void imprimeListaPuntos(String textfile) throws IOException {

        int lg = listaPuntos.size();
        // FileWriter opens in append mode, so each call adds a block to Puntos<textfile>.txt: the
        // id line, the space-separated offsets, then a line end and two blank lines.
        String filename = "Puntos" + textfile + ".txt";
        BufferedWriter fw = new BufferedWriter(new FileWriter(filename, true));
        try {
            fw.write(this.idExtract);
            fw.newLine();
            for (int i = 0; i < lg; i++) {
                fw.write(listaPuntos.get(i) + " ");
            }
            fw.newLine();
            fw.newLine();
            fw.newLine();
        } finally {
            // Closing in finally releases the file even if a write fails.
            fw.close();
        }
    }

    //Pasa una String de un extracto al objeto Text
    public void ProcesarTexto(String text, Set<String> stopWords) throws IOException {


        // Word buffer; j stops growing at 500, so letters past the 500th keep overwriting w[500].
        char[] w = new char[501];//Guardara la palabra
        ComponenteConcretoStemmer s = new ComponenteConcretoStemmer();
        int k = 0;
        // Index 0 is read before the loop, so text must be non-empty; posf advances with every
        // k++, so both always equal the index of ch.
        int ch = text.toCharArray()[k];
        //Guardamos el texto completo
        setText(text);
        //Variable que guarda la posicion final de una palabra
        int posf = 0;
        //Comienza a recorrer el texto
        while (k < (text.toCharArray().length - 1)) {
            // Each pass starts a token at the current offset; if ch is not a letter, j stays 0 and
            // the empty string goes through the same filter.
            int posi = posf;
            int j = 0;
            while (Character.isLetter((char) ch) && k < (text.toCharArray().length - 1)) {
                //Preparamos la palabra para usar Stemmer y pasarle a minuscula
                ch = Character.toLowerCase((char) ch);
                w[j] = (char) ch;
                if (j < 500) {
                    j++;  //Controla la cantidad de letras obtenidas
                }

                k++;
                ch = text.toCharArray()[k];
                posf++;
            }
            // The loop above stops on the last character, so a final letter is added here.
            if (k == text.toCharArray().length - 1 && Character.isLetter((char) ch)) {
                w[j++] = Character.toLowerCase((char) ch);
                posf++;
            }

            //Filtro las palabras del texto
            if (!stopWords.contains(new String(w, 0, j))) {
                String palCom = "";
                for (int c = 0; c < j; c++) {
                    palCom = palCom + w[c];
                    // s is created once before the loop and receives the letters of every kept
                    // word in turn.
                    s.add(w[c]);
                }
                s.stem();
                //Ya obtendria el Stemmer de la palabara
                String u = s.toString();

                //Utilizamos el Stemmer especial y comprobamos si la palabra puede estar truncada
                DecoradorConcretoSpecialStemming ss = new DecoradorConcretoSpecialStemming(new ComponenteConcretoStemmer(), u);
                ss.stem();
                u = ss.getTexto();

                // Tabs, empty stems and the token "pmid" are never stored, so they get no offsets
                // either.
                if (!u.equals("\t") && !u.equals("") && !u.equals("pmid")) {

                    addtexto(u, palCom, posi, posf);
                }

            }

            if (k < (text.toCharArray().length - 1)) {
                //Identificamos los puntos
                if ((char) ch == '.') {
                    int posp = posf + 1;
                    ch = text.toCharArray()[++k];
                    posf++;
                    // If the character after the period is not a space, ch is left on it and the
                    // next pass handles it as usual.
                    if (k < (text.toCharArray().length - 1) && (char) ch == ' ') {
                        ch = text.toCharArray()[++k];
                        posf++;
                        if (Character.isUpperCase((char) ch)) {
                            addlistaPuntos(posp);
                        }
                    }
                } else {
                    // Any other non-letter character advances k and posf by one.
                    ch = text.toCharArray()[++k];
                    posf++;
                }
            }

        }//whiles
    }//procesartexto
}
