package Facade;

import Annotator.OBOAnnotator;

import Files.inputFiles.preLoadFiles;
import Files.inputFiles.updatePubmed;
import Files.outputFiles.CreateOutputFiles;

import Texts.Texts;

import java.io.IOException;

/**
 * Facade over the annotator: preLoadFiles must run before any Anotate call, and an Anotate call
 * before writeTxt or writeExcel, since those read plf and obo.
 */
public class Facade {
		
	 private preLoadFiles plf;
	 private OBOAnnotator obo;
	 
	 
	 public OBOAnnotator getObo() {
		return obo;
	}
	public void setObo(OBOAnnotator obo) {
		this.obo = obo;
	}
	public preLoadFiles getPlf() {
			return plf;
		}
	public void setPlf(preLoadFiles plf) {
			this.plf = plf;
		}
	 
	 /* METODO PARA LEER LOS FICHEROS GENERALES
	 * */
	 public void  preLoadFiles(String WORKSPACE) throws IOException {
		 plf = new preLoadFiles();
		 plf.preLoadFiles(WORKSPACE);
		 
	 }
	 
	 /* METODO PARA HACER EL PROCESO DE ANOTACION (DE TEXTO)
	 * */
	 public void  AnotateText(String text,boolean ctx, boolean pa) throws IOException {
		 obo = new OBOAnnotator();
		 // Mode 0 annotates the given text directly, so the file name and Texts are passed as
		 // null.
		 obo.Anotar(plf, 0, null, text, ctx, pa, null);
		 
	 }

	 /* METODO PARA HACER EL PROCESO DE ANOTACION (DE FICHERO)
	 * */
	 public void  AnotateFile(Texts t,String file,boolean ctx, boolean pa) throws IOException {
		 obo = new OBOAnnotator();
		 // Mode 1 reads the named file and fills t; the text argument is null.
		 obo.Anotar(plf,1 , file, null, ctx, pa,t);
		 
	 }
	 /* METODO PARA HACER EL PROCESO DE ANOTACION (DE PUBMED)
	 * */
	 public void  AnotatePubMed(Texts t,boolean ctx, boolean pa) throws IOException {
		 obo = new OBOAnnotator();
		 // Removing a final "src" from the working directory lets this resolve the same folder
		 // when started from the source directory.
		 String curDir = System.getProperty("user.dir").replaceAll("src$", "");
		 // Mode 2 reads the file written by the PubMed query script, so updatePubMed must have
		 // produced it first.
		 obo.Anotar(plf,2 ,curDir+"/pubmedCTX.txt", null, ctx, pa,t);
		 
	 }
	 
	 
	 /* METODO PARA HACER LA BUSQUEDA EN PUBMED
		 * */
	 public void  updatePubMed(String consultation) throws IOException {
		 // The constructor itself rewrites the query script and launches it; no object is kept.
		 new updatePubmed(consultation);
		 
	 }
		 
	 
	 /* METODO PARA IMPRIMIR LOS RESULTADOS EN TXT
	 * */
	 public void  writeTxt(String fichero, boolean conceptos) {
		    
			CreateOutputFiles txt = new CreateOutputFiles();
			// The plain output is always written; the concepts file is extra and gets its own
			// CreateOutputFiles.
			txt.crearFicheroTxt(this.obo, fichero+".txt",false);
			if(conceptos) {
				txt = new CreateOutputFiles();
				txt.crearFicheroTxt(this.obo, fichero+"CONCEPTS.txt",true);
			}
			
	}
	 /* METODO PARA IMPRIMIR LOS RESULTADOS EN EXCEL
	 * */
	 public void  writeExcel(String fichero, boolean conceptos) {
		    
			CreateOutputFiles txt = new CreateOutputFiles();
			// The name is passed without an extension here, unlike writeTxt.
			txt.crearFicheroExcel(this.obo, fichero,false);
			if(conceptos) {
				txt = new CreateOutputFiles();
				txt.crearFicheroExcel(this.obo, fichero+"CONCEPTS",true);
			}
			
	}
}
