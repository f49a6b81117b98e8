/*
 * One annotation: the bare HPO number (without "HP:"), the annotated words as they stand in the
 * text, and their start and exclusive end offsets as decimal strings.
 */
package Annotation;

public class Annotation {

    private String HP;
    private String annotation;
    private String start;
    private String end;

    public Annotation(String HP, String annotation, String start, String end) {
        this.HP = HP;
        this.annotation = annotation;
        this.start = start;
        this.end = end;
    }

    public String getHP() {
        return HP;
    }

    public String getAnnotation() {
        return annotation;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
