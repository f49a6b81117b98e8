/*
 * The Porter stemmer as a Component: letters are added one at a time with add(), stem() stems
 * them, and toString() gives the stem. The work is handed on to OpenNLP's PorterStemmer; after
 * each stem() the buffer is emptied, so one instance can stem one word after another.
 */
package ZenvoVo;

import opennlp.tools.stemmer.PorterStemmer;

public class ComponenteConcretoStemmer extends Component {

    private final PorterStemmer stemmer = new PorterStemmer();
    private String stemmed = "";

    public void add(char ch) {
        stemmer.add(ch);
    }

    @Override
    public void stem() {
        stemmer.stem();
        stemmed = stemmer.toString();
        stemmer.reset();
    }

    @Override
    public String toString() {
        return stemmed;
    }
}
