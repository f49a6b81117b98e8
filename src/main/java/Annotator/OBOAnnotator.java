/*
 * Annotates texts with HPO terms. Anotar processes the texts (opcion 0: the text argument as one
 * extract; 1: the named file, plain or Medline, into t; 2: the named Medline file into t), looks
 * up every run of consecutive stems in the dictionary and filters the matches. listaCompleta holds
 * each extract's annotations; listaConceptos a copy of them reduced to concepts and labelled with
 * the term names.
 */
package Annotator;

import Annotation.Annotation;
import Annotation.Annotations;

import Files.inputFiles.preLoadFiles;
import Files.inputFiles.readDic;

import Filters.FiltersAnnotations;
import Filters.FiltersConcepts;
import Filters.Filters;

import Texts.Text;
import Texts.Texts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OBOAnnotator {

    /**
     * Longest run of stems looked up as one term; no HPO term has more words.
     */
    private static final int MAX_PALABRAS = 20;

    private ArrayList<Annotations> listaCompleta = new ArrayList<Annotations>();
    private ArrayList<Annotations> listaConceptos = new ArrayList<Annotations>();

    public ArrayList<Annotations> getListaCompleta() {
        return listaCompleta;
    }

    public ArrayList<Annotations> getListaConceptos() {
        return listaConceptos;
    }

    public void Anotar(preLoadFiles plf, int opcion, String file, String text, boolean ctx, boolean pa, Texts t) throws IOException {
        Set<String> stopWords = plf.getLectstopWords().getStopWords();
        List<Text> textos = new ArrayList<Text>();
        if (opcion == 0) {
            Text texto = new Text();
            texto.ProcesarTexto(text, stopWords);
            texto.setIdExtract("0");
            textos.add(texto);
        } else {
            // t may already hold this file's texts, so it is emptied to hold each extract once.
            t.getTextos().clear();
            t.ProcesarTextos(opcion, file, stopWords);
            textos = t.getTextos();
        }
        Filters filtros = new Filters();
        for (Text texto : textos) {
            ArrayList<Annotation> al = buscarTerminos(plf.getDic(), texto);
            filtros.filtraanot1(texto.getListaPuntos(), al);
            filtros.filtraanot2(al);
            if (ctx) {
                al = new FiltersAnnotations().filtrarAnotaciones(al, texto.getText(), texto.getIdExtract());
            }
            if (pa) {
                al = plf.getPa().PhenotypicAbnormality(al, plf.getPa());
            }
            listaCompleta.add(new Annotations(texto.getIdExtract(), al));

            ArrayList<Annotation> conceptos = new ArrayList<Annotation>();
            for (Annotation a : al) {
                conceptos.add(new Annotation(a.getHP(), plf.getIds().getid(a.getHP()), a.getStart(), a.getEnd()));
            }
            conceptos = new FiltersConcepts().filtrarConceptos(conceptos, plf.getHierarchyHPO().getHierarchy());
            listaConceptos.add(new Annotations(texto.getIdExtract(), conceptos));
        }
    }

    /**
     * Ordered by start word; for each start word, longer matches come before shorter ones.
     */
    private ArrayList<Annotation> buscarTerminos(readDic dic, Text texto) {
        ArrayList<Annotation> al = new ArrayList<Annotation>();
        int n = texto.getnumPal();
        for (int i = 0; i < n; i++) {
            ArrayList<Annotation> encontrados = new ArrayList<Annotation>();
            String termino = texto.getPal(i);
            for (int j = i; j < n && j < i + MAX_PALABRAS; j++) {
                if (j > i) {
                    termino = termino + " " + texto.getPal(j);
                }
                if (dic.getTerm(termino)) {
                    String ini = texto.getPosini(i);
                    String fin = texto.getPosfin(j);
                    String palabras = texto.getText().substring(Integer.parseInt(ini), Integer.parseInt(fin));
                    encontrados.add(0, new Annotation(dic.getid(termino).replace("HP:", ""), palabras, ini, fin));
                }
            }
            al.addAll(encontrados);
        }
        return al;
    }
}
