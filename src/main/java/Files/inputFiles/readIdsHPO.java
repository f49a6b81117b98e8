/*
 * Reads an id file, one id token and then its name per line, into a map from id to name.
 */
package Files.inputFiles;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class readIdsHPO {
	
		private  Map TermMap;
		private BufferedReader br;
		
		public readIdsHPO(String filename) throws IOException {
		
			br = new BufferedReader(new FileReader(filename));
			TermMap = new HashMap();
			
			String line;
			String name; 
            String id;
            
			while ((line = br.readLine()) != null) {
				
				StringTokenizer stTexto = new StringTokenizer(line);
				
				// The first token is the id, the rest the name; a blank line is skipped.
				if (!stTexto.hasMoreElements()) continue;
				id = (String) stTexto.nextElement();
				name = "";
				while (stTexto.hasMoreElements()){
					// Name tokens are rejoined with single spaces, so runs of whitespace inside a
					// name shrink to one.
					name=name+stTexto.nextElement()+" ";
				}
				
				name=name.trim();
				
				TermMap.put(id,name); //Introducir en el mapa de ids				
				
			}
			br.close();
			
	
		}
		
		public boolean getTerm(String id) {
			
			return TermMap.containsKey(id);
			
		}
		
		public String getid(String id) {
			
			// getTerm looks the id up as given, while getid adds "HP:" in front, so
			// getid("0000001") reads the key "HP:0000001". An absent key gives null, and toString
			// then throws NullPointerException.
			Object v = TermMap.get("HP:"+id);
				
			return  v.toString();
			
		}
		
}
