/*
 * Holds the split location as an int, starting at the model default; each write queues an undo
 * entry, assigns, then fires splitLocation.
 */
package icons;

public class SplitViewState extends ElementHolder {

    /**
     * intValue keeps only the low 32 bits, so a Long default of 5000000000 would become 705032704.
     */
    public static final int DEFAULT_SPLIT_LOCATION = ((Long) ModelDefaults.get("WFIOSSplitView", "splitLocation")).intValue();

    private int splitLocation = DEFAULT_SPLIT_LOCATION;

    public SplitViewState(ComponentNode control) {
        super(control);
    }

    public void setSplitLocation(int newValue, ChangeSet changeSet) {
        changeSet.addUndo(new UndoIntSliderB(this));
        this.splitLocation = newValue;
        getElement().propertyChanged("splitLocation");
    }

    public int getSplitLocation() {
        return splitLocation;
    }
}
