/*
 * Its only override marks the progress bar node as holding a value, so every other flag keeps its
 * inherited answer.
 */
package icons;

/**
 * Canvas node for an Android progress bar: how far a job has gone. It holds a value the user sets.
 */
public class AndroidProgressBar extends ComponentNode {
    public AndroidProgressBar(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isValueHolder() {
        return true;
    }
}
