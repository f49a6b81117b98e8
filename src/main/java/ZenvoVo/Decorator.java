/*
 * Keeps the component given at construction and forwards stem() to it unchanged.
 */
package ZenvoVo;

public abstract class Decorator extends Component {

    private Component component;

    public Decorator(Component component) {
        this.component = component;
    }

    @Override
    public void stem() { component.stem(); }
}
