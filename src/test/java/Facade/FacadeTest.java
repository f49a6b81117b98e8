/*
 * Tests the facade end to end. Before each test a new Facade loads the data files. A test then
 * annotates a sample file, a temporary file or typed text, and reads back the full and concept
 * lists from getObo. A helper turns each annotation into an "HP text start end" string, so order
 * and offsets are checked together. Other tests call the filters directly on hand-made lists, or
 * write the results as tab- and semicolon-separated files and read them back.
 */
package Facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Annotation.Annotation;
import Annotation.Annotations;

import Filters.FiltersAnnotations;
import Filters.FiltersConcepts;

import Texts.Texts;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class FacadeTest {

    private Facade facade;

    @Before
    public void preLoad() throws IOException {
        // With a trailing src removed from the path, a run from /proj and a run from /proj/src
        // both load the data under /proj.
        facade = new Facade();
        // As gui.Main preloads the data, from the working directory.
        facade.preLoadFiles(System.getProperty("user.dir").replaceAll("src$", "") + "/");
    }

    /** Annotates a file as AnnotateFile does: Select... fills t, Annotate passes it on. */
    private Texts annotateFile(String file, boolean ctx, boolean pa) throws IOException {
        // The stop words come from the preloaded data, so preLoad must run first; AnotateFile's
        // results are read back through getObo.
        Texts t = new Texts().ProcesarTextos(1, file, facade.getPlf().getLectstopWords().getStopWords());
        facade.AnotateFile(t, file, ctx, pa);
        return t;
    }

    /**
     * Keeps the list's order, so assertEquals also checks the order of the annotations.
     */
    private static List<String> lines(Annotations a) {
        List<String> l = new ArrayList<String>();
        for (Annotation x : a.getAl()) {
            l.add(x.getHP() + " " + x.getAnnotation() + " " + x.getStart() + " " + x.getEnd());
        }
        return l;
    }

    /**
     * Failing with an AssertionError names the missing id, so a test does not stop later on a
     * null.
     */
    private Annotations extract(List<Annotations> list, String id) {
        for (Annotations a : list) {
            if (a.getIdExtract().equals(id)) {
                return a;
            }
        }
        throw new AssertionError("no extract " + id);
    }

    private String write(String content) throws IOException {
        File f = File.createTempFile("abstracts", ".txt");
        f.deleteOnExit();
        Files.writeString(f.toPath(), content);
        return f.getPath();
    }

    @Test
    public void startLoadsDataThatEveryDictionaryTermCanUse() throws IOException {
        // The id is the text after the line's first HP:, so a line ending HP:0002028 gives
        // 0002028; getTerm takes the HP: prefix, while the hierarchy takes the bare digits.
        for (String line : Files.readAllLines(Path.of("filesOBO/HPOdict.txt"))) {
            String hp = line.substring(line.indexOf("HP:") + 3);
            assertTrue(line, facade.getPlf().getIds().getTerm("HP:" + hp));
            assertTrue(line, facade.getPlf().getHierarchyHPO().getHierarchy().containsKey(hp));
        }
        assertTrue(facade.getPlf().getPa().getPhenotypicAbnormalities().contains("0002028"));
    }

    @Test
    public void helpTextsAreLoaded() {
        assertTrue(facade.getPlf().getMan().contains("File layouts"));
        assertTrue(facade.getPlf().getAboutUs().contains("Human Phenotype Ontology"));
    }

    @Test
    public void annotateFileOfPlainAbstracts() throws IOException {
        // Both filters are off, so the bare xanthomatosis in text 1 and the inheritance term in
        // text 2 both stay.
        Texts t = annotateFile("samples/abstracts.txt", false, false);
        assertEquals(2, t.getTextos().size());
        List<Annotations> all = facade.getObo().getListaCompleta();
        assertEquals(2, all.size());
        // Ends are exclusive: xanthomatosis runs from 34 to 47, which is thirteen characters.
        assertEquals(List.of("0000991 xanthomatosis 34 47", "0002028 chronic diarrhea 52 68",
                "0010874 Tendon xanthomatosis 86 106", "0000518 cataract 111 119"), lines(extract(all, "1")));
        assertEquals(List.of("0000252 microcephaly 12 24", "0001250 seizures 29 37",
                "0001263 global developmental delay 45 71", "0000007 autosomal recessive inheritance 93 124"),
                lines(extract(all, "2")));
    }

    @Test
    public void annotateMedlineFileReadsTitleAndAbstract() throws IOException {
        Texts t = annotateFile("samples/medline.txt", false, false);
        assertEquals(2, t.getTextos().size());
        Annotations r = extract(facade.getObo().getListaCompleta(), "1002");
        // Each occurrence is listed, so the same id appears twice, and offsets count from 0 at the
        // title.
        assertEquals(List.of("0000365 Hearing loss 0 12", "0000365 Hearing loss 26 38", "0001252 hypotonia 43 52",
                "0004322 short stature 86 99"), lines(r));
    }

    @Test
    public void annotateTypedTextWithOrWithoutFinalStop() throws IOException {
        List<String> expected = List.of("0000252 microcephaly 14 26", "0001250 seizures 31 39",
                "0001252 muscular hypotonia 41 59");
        // The final full stop changes nothing, and muscular hypotonia gets 0001252, the same id
        // plain hypotonia gets in the Medline test.
        facade.AnotateText("The child has microcephaly and seizures, muscular hypotonia.", false, false);
        assertEquals(expected, lines(facade.getObo().getListaCompleta().get(0)));
        facade.AnotateText("The child has microcephaly and seizures, muscular hypotonia", false, false);
        assertEquals(expected, lines(facade.getObo().getListaCompleta().get(0)));
    }

    @Test
    public void fileWithoutTextsGivesNoTexts() throws IOException {
        // Blank lines give an empty Texts, whereas the layout below gives null.
        assertEquals(0, new Texts().ProcesarTextos(1, write("\n\n"), facade.getPlf().getLectstopWords().getStopWords()).getTextos().size());
        // A Medline title that runs to the end of the file is not a layout the readers accept.
        assertNull(new Texts().ProcesarTextos(1, write("PMID- 5\nTI  - Ataxia\n"), facade.getPlf().getLectstopWords().getStopWords()));
    }

    @Test
    public void filtersDropTermsInsideOthersAndAcrossSentences() throws IOException {
        String f = write("7\nChronic diarrhea. Fever was seen with hearing. Loss of weight.\n");
        annotateFile(f, false, false);
        assertEquals(List.of("0002028 Chronic diarrhea 0 16", "0001945 Fever 18 23"),
                lines(facade.getObo().getListaCompleta().get(0)));
    }

    @Test
    public void ctxFilterDropsTheDiseaseName() throws IOException {
        annotateFile("samples/abstracts.txt", true, false);
        assertEquals(List.of("0002028 chronic diarrhea 52 68", "0010874 Tendon xanthomatosis 86 106",
                "0000518 cataract 111 119"), lines(extract(facade.getObo().getListaCompleta(), "1")));
        // With ctx on, eleven repetitions of the disease name leave no annotation at all.
        facade.AnotateText("Cerebrotendinous xanthomatosis. ".repeat(11), true, false);
        assertTrue(facade.getObo().getListaCompleta().get(0).getAl().isEmpty());
        // A term inside two longer ones is dropped once, and of those the longest stays.
        ArrayList<Annotation> al = new ArrayList<Annotation>(List.of(new Annotation("1", "b c", "2", "5"),
                new Annotation("2", "a b c d", "0", "7"), new Annotation("3", "x", "10", "11"),
                new Annotation("4", "a b c d e", "0", "9")));
        // Trace: b c (2 to 5) lies inside both a b c d (0 to 7) and a b c d e (0 to 9), and a b c
        // d lies inside a b c d e. So only x and a b c d e remain, in input order.
        assertEquals(List.of("3 x 10 11", "4 a b c d e 0 9"),
                lines(new Annotations("0", new FiltersAnnotations().deleteTermsIncludedInOthers(al))));
    }

    @Test
    public void phenotypicAbnormalityFilterDropsInheritance() throws IOException {
        // With pa on, 0000007 autosomal recessive inheritance is dropped, which leaves 0001263
        // last.
        annotateFile("samples/abstracts.txt", false, true);
        List<String> l = lines(extract(facade.getObo().getListaCompleta(), "2"));
        assertEquals(3, l.size());
        assertTrue(l.get(2).startsWith("0001263 "));
    }

    @Test
    public void conceptListKeepsOneNamedConceptEachAndTheMostSpecific() throws IOException {
        annotateFile("samples/medline.txt", false, false);
        List<String> c1001 = new ArrayList<String>();
        for (Annotation x : extract(facade.getObo().getListaConceptos(), "1001").getAl()) {
            c1001.add(x.getHP() + " " + x.getAnnotation());
        }
        // A concept carries the dictionary's name, not the matched text.
        assertEquals(List.of("0001251 Ataxia", "0001257 Spasticity", "0000726 Dementia",
                "0010874 Tendon xanthomatosis", "0002028 Chronic diarrhea"), c1001);
        // The text Hearing loss (0000365) is listed under the concept name Hearing impairment.
        assertEquals("Hearing impairment", extract(facade.getObo().getListaConceptos(), "1002").getAl().get(0).getAnnotation());
        // The full list stays as annotated.
        assertEquals(8, extract(facade.getObo().getListaCompleta(), "1001").getAl().size());
        // Once the first concept is dropped as more general, the new first one is compared too.
        HashMap<String, String> h = new HashMap<String, String>(Map.of("0000001", "0000003", "0000002", "0000003", "0000003", ""));
        ArrayList<Annotation> c = new ArrayList<Annotation>(List.of(new Annotation("0000001", "P", "0", "1"),
                new Annotation("0000002", "Q", "2", "3"), new Annotation("0000003", "R", "4", "5")));
        // Trace: P and Q both map to 0000003 in h, so P goes first, then Q, now first, goes too,
        // and only R is left.
        assertEquals(List.of("0000003 R 4 5"), lines(new Annotations("0", new FiltersConcepts().deleteGeneralConcepts(c, h))));
    }

    @Test
    public void saveAsTextWithConcepts() throws IOException {
        annotateFile("samples/abstracts.txt", false, false);
        Path dir = Files.createTempDirectory("out");
        // With true, the base name gets both .txt and CONCEPTS.txt. Each extract is two blank
        // lines, its id, then one line per annotation. So text 2's fourth annotation is at index
        // 2+1+4+2+1+3 = 13.
        facade.writeTxt(dir + "/ann", true);
        List<String> full = Files.readAllLines(dir.resolve("ann.txt"));
        assertEquals(List.of("", "", "1", "0000991\txanthomatosis\t34\t47"), full.subList(0, 4));
        assertEquals("0000007\tautosomal recessive inheritance\t93\t124", full.get(13));
        List<String> concepts = Files.readAllLines(dir.resolve("annCONCEPTS.txt"));
        // Concept lines hold an id, a name and an empty third column, which is why each ends in a
        // tab.
        assertEquals(List.of("1", "0002028\tChronic diarrhea\t"), concepts.subList(2, 4));
        assertEquals(13, concepts.size());
    }

    @Test
    public void saveAsCsvWithConcepts() throws IOException {
        annotateFile("samples/abstracts.txt", false, false);
        Path dir = Files.createTempDirectory("out");
        facade.writeExcel(dir + "/ann", true);
        List<String> full = Files.readAllLines(dir.resolve("ann.csv"));
        assertEquals(List.of("", "", "1", "0000991;xanthomatosis;34;47"), full.subList(0, 4));
        List<String> concepts = Files.readAllLines(dir.resolve("annCONCEPTS.csv"));
        // Text 2's id sits at index 8, so text 1 has three concepts. CSV concept lines have no
        // trailing separator, and seizures is listed as Seizure.
        assertEquals(List.of("2", "0000252;Microcephaly", "0001250;Seizure"), concepts.subList(8, 11));
    }
}
