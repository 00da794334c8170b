/*
 * Defines a component node that reports background color, border color and border width settings
 * but keeps no state of its own: its state holder is empty and its load, save, default and copy
 * hooks do nothing.
 */
package icons;

public class NoOpControl extends ComponentNode {

    public NoOpControl(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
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
        return new NoOpState(this);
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
