/*
 * Contract for writers that dump an annotator's annotation lists to a named file.
 */
package Files.outputFiles;

import Annotator.OBOAnnotator;

import java.io.IOException;

public abstract class StrategyOutputFiles {

    public abstract void write(OBOAnnotator obo,String file, boolean concepto) throws IOException;
}
