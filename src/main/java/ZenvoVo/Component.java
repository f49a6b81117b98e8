/*
 * Abstract base for stemmers and their decorators; stem() performs one stemming pass.
 */
package ZenvoVo;

public abstract class Component {

    public abstract void stem();
}
