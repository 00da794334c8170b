/*
 * Stores a scroll bar's orientation and scroll range as plain ints starting from model defaults;
 * each setter records an undo entry into the supplied change set, then assigns and fires an event
 * named after the property.
 */
package icons;

public class ScrollBarFormat extends ElementHolder {

    /**
     * ModelDefaults.get returns an Object that must be a Long here; any other type makes the cast
     * throw during class initialization.
     */
    public static final int DEFAULT_ORIENTATION = ((Long) ModelDefaults.get("WFDesktopScrollBar", "orientation")).intValue();
    public static final int DEFAULT_MIN_SCROLL_POSITION = ((Long) ModelDefaults.get("WFDesktopScrollBar", "minScrollPosition")).intValue();
    public static final int DEFAULT_MAX_SCROLL_POSITION = ((Long) ModelDefaults.get("WFDesktopScrollBar", "maxScrollPosition")).intValue();

    /**
     * Fields start at the defaults, so a holder built without a source already matches what
     * writeHolderDefaults records.
     */
    private int orientation = DEFAULT_ORIENTATION;
    private int minScrollPosition = DEFAULT_MIN_SCROLL_POSITION;
    private int maxScrollPosition = DEFAULT_MAX_SCROLL_POSITION;

    public ScrollBarFormat(ComponentNode owner) {
        super(owner);
    }

    public void setOrientation(int value, ChangeSet changeSet) {
        changeSet.addUndo(new ScrollBarOrientationUndo(this));

        orientation = value;
        getElement().firePropertyChange("orientation");
    }

    public int getOrientation() {
        return orientation;
    }

    public void setMinScrollPosition(int value, ChangeSet changeSet) {
        changeSet.addUndo(new ScrollBarMinPositionUndo(this));

        minScrollPosition = value;
        getElement().firePropertyChange("minScrollPosition");
    }

    public int getMinScrollPosition() {
        return minScrollPosition;
    }

    public void setMaxScrollPosition(int value, ChangeSet changeSet) {
        changeSet.addUndo(new ScrollBarMaxPositionUndo(this));

        maxScrollPosition = value;
        getElement().firePropertyChange("maxScrollPosition");
    }

    public int getMaxScrollPosition() {
        return maxScrollPosition;
    }

}
