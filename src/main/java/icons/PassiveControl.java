/*
 * Defines a fixed-size component node that reports font, background and border colors and border
 * width, with a state holder that holds nothing of its own; its load, save, default and copy hooks
 * for state are all empty.
 */
package icons;

public class PassiveControl extends ComponentNode {

    public PassiveControl(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isResizable() {
        return false;
    }

    @Override
    public final boolean hasFontColor() {
        return true;
    }

    @Override
    public final boolean hasBackgroundColor() {
        return true;
    }

    @Override
    public final boolean hasBorderColor() {
        return true;
    }

    @Override
    public final boolean hasBorderWidth() {
        return true;
    }

    @Override
    protected ElementHolder createStateFrom(ComponentNode other, ChangeSet changeSet) {
        return new PassiveState(this);
    }

    @Override
    protected void loadState() {
    }

    @Override
    protected void saveState(ChangeSet changeSet) {
    }

    @Override
    protected void saveDefaultState(ChangeSet changeSet) {
    }

    @Override
    protected void copyStateTo(ComponentNode other, ChangeSet changeSet) {
    }
}
