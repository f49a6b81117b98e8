/*
 * Starts the E-utilities server in stubs/ once for the class, as a separate JVM on the port
 * EUTILS_URL names, and waits until it accepts connections. Each test preloads a new Facade, calls
 * updatePubMed, waits for pubmedCTX.txt and annotates the records in it. Afterwards the server is
 * stopped and pubmed.pm, which the search rewrites with the query, is restored as read. The
 * records file is then deleted.
 */
package Facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Annotation.Annotation;
import Annotation.Annotations;

import Texts.Texts;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Searches the E-utilities stand-in in stubs/, at the address that EUTILS_URL (set in pom.xml) names. */
public class PubMedTest {

    private static final Path script = Path.of("filesOBO/pubmed.pm");
    /**
     * Read before any search, so that stopStub can restore the script.
     */
    private static String scriptText;
    private static Process stub;
    private Facade facade;

    @BeforeClass
    public static void startStub() throws Exception {
        scriptText = Files.readString(script);
        int port = URI.create(System.getenv("EUTILS_URL")).getPort();
        // Output goes to DISCARD, so the child never blocks on a pipe that nobody reads.
        stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/EUtilsStub.java", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Tries up to 151 times, 100 ms apart (about 15 s), then rethrows the last connection
        // error.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("localhost", port)) {
                break;
            } catch (IOException e) {
                if (i == 150) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @Before
    public void preLoad() throws IOException {
        facade = new Facade();
        facade.preLoadFiles(System.getProperty("user.dir").replaceAll("src$", "") + "/");
    }

    @AfterClass
    public static void stopStub() throws IOException {
        stub.destroy();
        Files.writeString(script, scriptText);
        Files.deleteIfExists(Path.of("pubmedCTX.txt"));
    }

    /** Searches, waits for the script to write its records, and annotates them. */
    private Texts searchAndAnnotate(String query) throws Exception {
        facade.updatePubMed(query);
        File result = new File("pubmedCTX.txt");
        // Waits at most 300 × 100 ms, that is 30 s.
        for (int i = 0; i < 300 && !result.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue("the search wrote no records", result.exists());
        Texts t = new Texts();
        facade.AnotatePubMed(t, false, false);
        return t;
    }

    @Test
    public void searchAndAnnotateTheRecordsFound() throws Exception {
        Texts t = searchAndAnnotate("cerebrotendinous xanthomatosis");
        assertEquals(2, t.getTextos().size());
        List<String> ids = new ArrayList<String>();
        for (Annotations a : facade.getObo().getListaCompleta()) {
            ids.add(a.getIdExtract());
        }
        // The ids come in the order of stubs/records.txt, which the server keeps.
        assertEquals(List.of("90000001", "90000002"), ids);
        Annotation first = facade.getObo().getListaCompleta().get(0).getAl().get(0);
        assertEquals("0002028 Chronic diarrhea 0 16", first.getHP() + " " + first.getAnnotation() + " " + first.getStart() + " " + first.getEnd());
        // The space in the query is written as + in the rewritten script.
        assertTrue(Files.readString(script).contains("$query = 'cerebrotendinous+xanthomatosis';"));
    }

    @Test
    public void queryThatMatchesNoRecordGivesNoTexts() throws Exception {
        assertEquals(0, searchAndAnnotate("scurvy").getTextos().size());
    }
}
