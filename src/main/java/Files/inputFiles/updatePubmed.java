/*
 * Writes the query into the Perl script filesOBO/pubmed.pm and starts it with perl. First it
 * deletes pubmedCTX.txt, the file the Facade's PubMed annotation reads; all paths are relative to
 * the working directory.
 */
package Files.inputFiles;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

public class updatePubmed {
	public updatePubmed(String consultation) throws IOException {
		   
		    File fichero = new File("pubmedCTX.txt");
		    if(fichero.exists())
		    fichero.delete();
		    RandomAccessFile bw = new RandomAccessFile("filesOBO/pubmed.pm", "rw");
			String line = bw.readLine();
			String texto = new String();
			while (line!=null)
			{	
				// Example: "a b's" becomes "$query = 'a+b\'s';". Backslashes are doubled before
				// quotes are escaped, so the backslash added for a quote is not doubled.
				if(line.startsWith("$query"))
			    {
				    // escapar la consulta para el literal entre comillas simples de Perl
				    line = "$query = '"+consultation.trim().replaceAll(" ", "+").replace("\\", "\\\\").replace("'", "\\'")+"';";
			    }
			    // Blank lines are dropped, and each kept line is preceded by a newline.
			    if(!line.isEmpty())
			    	texto = texto+"\n"+line;
			    line = bw.readLine();
			}
			bw.close();
		
		   
			  BufferedWriter f = new BufferedWriter( new FileWriter("filesOBO/pubmed.pm") ) ;
			  f.write(texto);
			  f.close();
			  // exec returns without waiting for the script to finish.
			  Runtime.getRuntime().exec("perl -CSDA filesOBO/pubmed.pm");
	 }
}
