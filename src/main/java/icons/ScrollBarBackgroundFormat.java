/*
 * Adds a selected-background color to the inherited color format, seeded from the owner when
 * constructed.
 */
package icons;

import java.awt.Color;

public class ScrollBarBackgroundFormat extends FormatColors {

    private Color selectedBackgroundColor;

    public ScrollBarBackgroundFormat(ComponentNode owner) {
        super(owner);
        setSelectedBackgroundColor(readSelectedBackgroundColor(owner), new ChangeSet(false));
    }

    public void setSelectedBackgroundColor(Color newSelectedBackgroundColor, ChangeSet changeSet) {
        // The undo entry is created before the field is overwritten, so it is built while the old
        // color is still in place.
        changeSet.addUndo(new ScrollBarBackgroundUndo(this));

        selectedBackgroundColor = newSelectedBackgroundColor;
        getElement().firePropertyChange("formatSelectedBackgroundColor");
    }

    public Color getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }

}
