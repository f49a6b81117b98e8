/*
 * Reads a dictionary file, one term per line followed by its "HP:" id, into a map from term to id
 * that getTerm and getid query.
 */
package Files.inputFiles;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class readDic {
	
	private  Map TermMap;
	private BufferedReader br;
	
	public readDic(String filename) throws IOException {
	
		br = new BufferedReader(new FileReader(filename));
		TermMap = new HashMap();
		
		String line;
		int inicio; 
		String term;
		String id;
		int lg;
		while ((line = br.readLine()) != null) {
			inicio = line.indexOf("HP:");
			lg = line.length();
			 // The term is the text before "HP:" minus the separator character, trimmed. A line
			 // without "HP:" makes inicio -1, and substring then throws
			 // StringIndexOutOfBoundsException. A repeated term keeps the last id.
			 term = line.substring(0, inicio-1).trim();
			 id = line.substring(inicio,lg);

			TermMap.put(term,id);			
		}
		br.close();
		

	}
	
	public boolean getTerm(String term) {
		
		return TermMap.containsKey(term);
		
	}
	
	public String getid(String term) {
		
		// Call getTerm first: an absent term gives null, and toString then throws
		// NullPointerException.
		Object v = TermMap.get(term);
			
		return  v.toString();
		
	}
	
	
}
