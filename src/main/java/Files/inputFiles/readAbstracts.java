/*
 * Loads abstracts from a text file into a map keyed by integer id. It accepts two formats: a plain
 * one, where an id line is followed by text lines up to a blank line, or MEDLINE records tagged
 * with PMID, TI and AB. readFile looks at the first non-empty line and hands the whole file to
 * readMedline when that line contains "PMID". Both methods add to the same extracts map, which
 * getExtracts returns, and an error caught while reading replaces that map with null.
 */
package Files.inputFiles;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

// leer un fichero que tiene el siguiente formato

//ID(int)
//abstractcompleto 
//ID(int)

//en caso de leer un documento med la funcion sera:  public void readMedline(String file) throws IOException

public class readAbstracts {
	/**
	 * Keys are ids; a repeated id keeps the text read last.
	 */
	private HashMap<Integer,String> extracts  = new HashMap<Integer,String>();

	public HashMap<Integer,String> getExtracts() {
		return extracts;
	}

	public void setExtracts(HashMap<Integer,String> extracts) {
		this.extracts = extracts;
	}
	
	/**
	 * Leer un documento y almacenar los extractos en un hashmap
	 * @param file
	 * @throws IOException
	 */
	public  void readFile(String file) throws IOException{
		 		 
		File fichero = new File(file);
	    if(fichero.exists() && fichero.isFile())
	    {
	    	BufferedReader br=new BufferedReader( new FileReader(file));
	    	String line,extract;
	    	line= br.readLine();
	    	int id=0;
	    	// Skips leading blank lines. An empty file turns line into a placeholder that later
	    	// fails the integer parse and stores nothing, so the map stays empty.
	    	while(line==null || line.isEmpty()) {
	    		if(line==null) {
	    			line="linne";
	    		}else {
	    			line=br.readLine();
	    		}
	    		
	    	}
	    	
	    	if(line!=null && !line.isEmpty() && line.contains("PMID"))
	    	{
	    		// readMedline opens the file again from its start, so the lines already read here
	    		// are not lost.
	    		readMedline(file);
	    	}else {	    	
		    	
		    	try {
		    		while (line!=null) {
		    			extract = new String();
		    			while(line==null ||line.isEmpty()) {
		    				if(line==null) {
		    					line="linne";
		    				}else {
		    					line=br.readLine();
		    				}
		    		    	
		    		    }	    			
		    			try {
		    				// A non-integer id line leaves id at its previous value (0 at first),
		    				// so its block is stored under that id, replacing what was there.
		    				id = Integer.parseInt(line);
		    		    } catch(Exception e) {
		    		    }
		    			line=br.readLine();
		    			while ((line!=null) && (!line.isEmpty()))
		    			{    				
		    					// Lines are joined with a space, so words at line ends stay apart.
		    					extract=extract.isEmpty()?line:extract+" "+line;
		    					line=br.readLine();		    					
		    			}
		    			
		    			// Example: the lines "12", "foo", "bar", "", "13", "baz" give {12="foo
		    			// bar", 13="baz"}; an id with no text lines is not stored.
		    			if((!extract.isEmpty()))extracts.put(id, extract);
		    			
		    		}
		    	}catch(Exception e) {
		    		// On an error that reaches this catch the map itself becomes null, so callers
		    		// must check getExtracts for null.
		    		extracts=null;
		    	}
	    	}
	    	br.close();
	    }
	 }
	
	
	/**
	 * Leer un documento Med y almacenar los extractos en un hashmap
	 * @param file
	 * @throws IOException
	 */
	public  void readMedline(String file) throws IOException{
 		 
		File fichero = new File(file);
	    if(fichero.exists() && fichero.isFile())
	    {
	    	BufferedReader br=new BufferedReader( new FileReader(file));
	    	String line= br.readLine();
	    	String extract = new String();
	    	
	    	String titulo = new String();
	    	int id=0;
	    	try {
	    		while (line!=null) {
	    			
	    			extract = new String();
	    			titulo = new String();
	    			
	    			while(line==null|| line.isEmpty()) {
						if(line==null) {
							line="linne";
						}else {
							line=br.readLine();
						}
					}
					// Only a PMID line starts a record; any other line is read past in the else
					// branch.
					if(line.contains("PMID")) {
						String[] parts = line.split("PMID- ");
						// The id is taken only when the text after "PMID- " is all digits;
						// otherwise the previous id is kept.
						if(parts[1].matches("[0-9]+")) {
							id = Integer.parseInt(parts[1]);
						}
		    			line=br.readLine();	    			
		    			while ((line!=null) && (!line.isEmpty()))
		    			{
		    				if (line.startsWith("TI")) {
		    					
		    					String[] res = line.split("TI  -");
		    					titulo = res[1].trim()+" ";
		    					line=br.readLine().trim()+" ";
		    					// Title lines are gathered until a line holding a tag separator "
		    					// - ", which stays in line so the AB check below still sees it.
		    					while (!line.contains("  - ")&&!line.contains(" - ")){
		    						titulo = titulo + line;
			    					line=br.readLine();
		    					}
		    					
		    					titulo = titulo.replaceAll("\\s+"," ");
		    				}
		    				if (line.startsWith("AB")) {
		    					
		    					String[] res = line.split("AB  - ");
		    					extract = res[1];
		    					line=br.readLine();
		    					while ((line!=null) && (!line.isEmpty()) && (!line.contains("  - ")&&!line.contains(" - "))){
		    	    						// Continuation lines are appended without an added
		    	    						// space; any leading whitespace they carry is
		    	    						// collapsed to one space below.
		    	    						extract=extract+line;        						
				    					line=br.readLine();    	    					
			    				}
		    					extract = extract.replaceAll("\\s+"," ");
		    				}
		    				line=br.readLine();
		    			}	    			
		    			//añadir punto al titulo y espacio
		    			if(!titulo.isEmpty() && !titulo.endsWith(". ") && !titulo.endsWith(".")) {
		    				if(titulo.endsWith("? ") || titulo.endsWith("! ")) {
		    					
		    				}else {
		    					// Example: "Gene study " becomes "Gene study ." and then "Gene
		    					// study. "; titles ending in "? " or "! " are left as they are.
		    					titulo = titulo+".";
		    					titulo = titulo.replace(" .", ". ");
		    				}
		    				
		    			}else if(titulo.endsWith(".")) {
		    				titulo = titulo+" ";
		    			}
		    			
		    			// The stored text is title then abstract, e.g. "Gene study. Text"; a
		    			// record with neither is not stored.
		    			if(!extract.equals("")) {extracts.put(id, titulo+extract);}
		    			else if(!titulo.equals("")){extracts.put(id, titulo);}
		    			line=br.readLine();
					}else {
						line=br.readLine();
					}
	    		}
	    	}catch(Exception e) {
	    		extracts=null;
	    	}
	    	br.close();
	    }
	 }
}
