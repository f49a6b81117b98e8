/*
 * Parses a hierarchy file of three-line records: an "HP:" id line, a "[padres]" line and a
 * "[hijos]" line. Each record goes into two maps keyed by the id without its "HP:" prefix, with
 * hierarchy holding the children and hierarchyPadres the parents.
 */
package Files.inputFiles;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

public class readHierarchyHPO {

	
	private HashMap<String,String>hierarchy = new HashMap<String,String>();
	private HashMap<String,String>hierarchyPadres = new HashMap<String,String>();
	
	public HashMap<String,String> getHierarchy() {
		return hierarchy;
	}
	public void setHierarchy(HashMap<String,String> hierarchy) {
		this.hierarchy = hierarchy;
	}
	public HashMap<String,String> getHierarchyPadres() {
		return hierarchyPadres;
	}
	public void setHierarchyPadres(HashMap<String,String> hierarchyPadres) {
		this.hierarchyPadres = hierarchyPadres;
	}
	
	public  void readHPOHierarchy(String file)  throws IOException{
	    	BufferedReader br=new BufferedReader( new FileReader(file));
	    	String line= br.readLine();
	    	String padres,hijos;
	    	while (line!=null)
	    	{   
	    		// Blank lines at the end of the file leave line null, which ends the outer loop.
	    		while(line!=null && line.isEmpty()) {line= br.readLine();	}
		    	if(line!=null && line.startsWith("HP:")) {
		    		String[] HP = line.split("HP:");
		    		// Example: "HP:0000001 name" gives the key "0000001".
		    		String hp = HP[1].split(" ")[0];  		
		    		line = br.readLine();
		    		// All "HP:" prefixes are removed, so "[padres] HP:0000002 HP:0000003" becomes
		    		// "0000002 0000003"; the children value keeps the space that followed
		    		// "[hijos]".
		    		padres = line.replaceAll("\\[padres\\] ","").replaceAll("HP:","");
		    		line = br.readLine();
			    	hijos = line.replaceAll("\\[hijos\\]","").replaceAll("HP:","");
			    	hierarchy.put(hp,hijos);
			    	hierarchyPadres.put(hp,padres);
		    	}
		    	// This read moves past the record's last line, or skips a line that does not start
		    	// with "HP:".
		    	line=br.readLine();
	    	}
	    	br.close();
	   
	  
	}
	
}
