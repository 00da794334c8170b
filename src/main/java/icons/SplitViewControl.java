/*
 * Models a split view whose only own state is an integer split location in a SplitViewState, with
 * background color as its one color setting. setSplitLocation without a ChangeSet checks for a
 * real change, then commits one set built by the two-argument overload, which first ensures the
 * control owns its state. Load, save and copy hooks move the location between the SplitViewModel,
 * model properties under SPLIT_LOCATION_KEY, and another SplitViewControl.
 */
package icons;

public class SplitViewControl extends ComponentNode {

    public static final String SPLIT_LOCATION_KEY = "splitLocation";

    public SplitViewControl(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean hasBackgroundColor() {
        return true;
    }

    @Override
    protected ElementHolder createStateFrom(ComponentNode other, ChangeSet changeSet) {
        // adoptState and the copy from the source run only when other is non-null; otherwise the
        // location stays DEFAULT_SPLIT_LOCATION.
        SplitViewState element = new SplitViewState(this);
        if (other != null) {
            adoptState(element, changeSet);
            element.setSplitLocation(((SplitViewState) other.getOwnState()).getSplitLocation(), changeSet);
        }
        return element;
    }

    public void setSplitLocation(int newValue) {
        int oldValue = getSplitLocation();
        if (!isSame(oldValue, newValue)) {
            ChangeSet changeSet = new ChangeSet();
            setSplitLocation(newValue, changeSet);
            changeSet.recordChange(oldValue, newValue);
            commit(changeSet);
        }
    }

    public void setSplitLocation(int newValue, ChangeSet changeSet) {
        ensureOwnState(changeSet);
        SplitViewState element = (SplitViewState) getOwnState();
        element.setSplitLocation(newValue, changeSet);
    }

    public int getSplitLocation() {
        return ((SplitViewState)getState()).getSplitLocation();
    }

    @Override
    protected void loadState() {
        // Read from the model under a ChangeSet(false) that is never committed.
        setSplitLocation(((SplitViewModel) getModel()).getSplitLocation(), new ChangeSet(false));
    }

    @Override
    protected void saveState(ChangeSet changeSet) {
        changeSet.putProperty((SplitViewModel) getModel(), SPLIT_LOCATION_KEY, ((SplitViewState) getOwnState()).getSplitLocation());
    }

    @Override
    protected void saveDefaultState(ChangeSet changeSet) {
        changeSet.putProperty((SplitViewModel) getModel(), SPLIT_LOCATION_KEY, SplitViewState.DEFAULT_SPLIT_LOCATION);
    }

    @Override
    protected void copyStateTo(ComponentNode other, ChangeSet changeSet) {
        // Throws ClassCastException unless other is a SplitViewControl.
        SplitViewControl otherSplitView = (SplitViewControl) other;
        otherSplitView.setSplitLocation(getSplitLocation(), changeSet);
    }
}
