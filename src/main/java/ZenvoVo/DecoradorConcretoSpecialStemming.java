/*
 * Wraps a component, runs its stem() first, then adjusts its own texto: a word longer than three
 * characters that ends in "xia" loses its last two letters. The result is read back with
 * getTexto().
 */
package ZenvoVo;

public class DecoradorConcretoSpecialStemming extends Decorator {

    private String texto;

    public DecoradorConcretoSpecialStemming(Component component, String texto) {
        super(component);
        this.texto = texto;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    @Override
    public void stem() {
        super.stem();
        int lg = texto.length();
        if (lg > 3) {
            String endr = texto.substring(lg - 3);
            if (endr.equals("xia")) {
                // Example: "anoxia" has length 6 and becomes substring(0, 4), which is "anox".
                texto = texto.substring(0, lg - 2);
            }
        }
    }
}
