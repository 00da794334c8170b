/*
 * The seek bar node differs from the base node only in holding a value, a flag kept final here.
 */
package icons;

/**
 * Canvas node for an Android seek bar: a value chosen by dragging a thumb. It holds a value the user sets.
 */
public class AndroidSeekBar extends ComponentNode {
    public AndroidSeekBar(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isValueHolder() {
        return true;
    }
}
