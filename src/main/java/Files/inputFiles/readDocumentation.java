package Files.inputFiles;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class readDocumentation{
	
	/**
	 * Each line is joined after a newline and a tab, so every line read is indented.
	 */
	public  String readFile(String file) throws IOException{
		 		 
    	BufferedReader br=new BufferedReader( new FileReader(file));
    	String line= br.readLine();
    	String content = new String();
    	while (line!=null)
    	{   
    		
    		if(line.isEmpty()) {
    			content = content+"\n";
    			line= br.readLine();
    		}
    		if(line!=null) {
	    		content = content+"\n	"+line;
				line= br.readLine();
    		}
	    	
							
		}
    	   
	   br.close();
	   return content;
	    
	 }
	
	
}
