/*
 * The rating bar node turns on only the value-holder flag, and because it is final no subclass can
 * clear it.
 */
package icons;

/**
 * Canvas node for an Android rating bar: the number of stars given. It holds a value the user sets.
 */
public class AndroidRankingStar extends ComponentNode {
    public AndroidRankingStar(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isValueHolder() {
        return true;
    }
}
