/*
 * Loads stop words, one per trimmed line, into a set kept in file order.
 */
package Files.inputFiles;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class readStopWords {
	
	private  Set<String> stopWords;		
		
	public readStopWords(String filename) throws IOException {
		
		stopWords = new LinkedHashSet<String>(); 
		
		BufferedReader br1 = new BufferedReader(new FileReader(filename));
		String line;		
		while ((line = br1.readLine()) != null) {
				
			// Duplicates are dropped; a blank line adds the empty string.
			stopWords.add(line.trim());
				
		}
		
		br1.close();
	}
	
	public Set<String> getStopWords() {
		
		return stopWords;		
		
	}

	
}
