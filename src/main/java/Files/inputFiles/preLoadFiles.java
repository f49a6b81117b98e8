package Files.inputFiles;

import Filters.PhenotypicAbnormalityFilter;

import java.io.IOException;

/**
 * Holds the resources loaded once at startup and shared by every annotation run.
 */
public class preLoadFiles {
	// Son los ficheros leidos al principio del principio del programa y de los que dependen la mayoria de otros obtenidos durante el proceso
	private readDic dic;
	private readIdsHPO ids;
	private readHierarchyHPO hierarchyHPO;
	private readStopWords lectstopWords;
	private PhenotypicAbnormalityFilter pa;
	private readDocumentation ld;
	private String aboutUs;
	private String man;
	/**
	 * WORKSPACE is prepended without a separator, so it must end with one, e.g. "data/" gives
	 * "data/filesOBO/HPOdict.txt".
	 */
	public void  preLoadFiles(String WORKSPACE) throws IOException {
		//leer diccionario y los id's
				dic = new readDic(WORKSPACE+"filesOBO/HPOdict.txt");
				ids = new readIdsHPO(WORKSPACE+"filesOBO/idsHPO.txt");

				//leer la jerarquia
				hierarchyHPO = new readHierarchyHPO();
			  	// The hierarchy must be read before the PA filter is built from it below.
			  	hierarchyHPO.readHPOHierarchy(WORKSPACE+"filesOBO/HPOhierarchy.txt");
			  	
			  	//leer ficheros de carga para mostrar en la aplicacion (documentacion)
			  	ld = new readDocumentation();
			  	aboutUs =  ld.readFile(WORKSPACE+"documentation/aboutUS.txt");
			  	man =  ld.readFile(WORKSPACE+"documentation/man.txt");
			  	//leer stopwords
			  	lectstopWords = new readStopWords(WORKSPACE+"filesOBO/stopwords.txt");
			  	
				//filtro para filtrar terminos PA o no
				pa = new PhenotypicAbnormalityFilter();
				// The filter is built from the subtree under this id in the children map, so a
				// missing or partial hierarchy file gives a smaller filter.
				pa.construirJerarquiaPA("0000118", hierarchyHPO.getHierarchy());
				
	}
	
	
	public String getAboutUs() {
		return aboutUs;
	}

	public void setAboutUs(String aboutUs) {
		this.aboutUs = aboutUs;
	}

	public readDic getDic() {
		return dic;
	}

	public void setDic(readDic dic) {
		this.dic = dic;
	}

	public readHierarchyHPO getHierarchyHPO() {
		return hierarchyHPO;
	}

	public void setHierarchyHPO(readHierarchyHPO hierarchyHPO) {
		this.hierarchyHPO = hierarchyHPO;
	}

	public readIdsHPO getIds() {
		return ids;
	}

	public void setIds(readIdsHPO ids) {
		this.ids = ids;
	}

	public readDocumentation getLd() {
		return ld;
	}

	public void setLd(readDocumentation ld) {
		this.ld = ld;
	}

	public readStopWords getLectstopWords() {
		return lectstopWords;
	}

	public void setLectstopWords(readStopWords lectstopWords) {
		this.lectstopWords = lectstopWords;
	}

	public String getMan() {
		return man;
	}

	public void setMan(String man) {
		this.man = man;
	}

	public PhenotypicAbnormalityFilter getPa() {
		return pa;
	}

	public void setPa(PhenotypicAbnormalityFilter pa) {
		this.pa = pa;
	}
	
	

	
	
}
