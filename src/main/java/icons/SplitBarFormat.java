/*
 * Holds only the split bar's orientation, initialized from the model default and changed through a
 * setter that records undo before assigning and firing "orientation".
 */
package icons;

public class SplitBarFormat extends ElementHolder {

    public static final int DEFAULT_ORIENTATION = ((Long) ModelDefaults.get("WFDesktopSplitBar", "orientation")).intValue();

    private int orientation = DEFAULT_ORIENTATION;

    public SplitBarFormat(ComponentNode owner) {
        super(owner);
    }

    public void setOrientation(int value, ChangeSet changeSet) {
        changeSet.addUndo(new SplitBarOrientationUndo(this));

        orientation = value;
        getElement().firePropertyChange("orientation");
    }

    public int getOrientation() {
        return orientation;
    }

}
