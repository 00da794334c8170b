/*
 * Same shape as the scroll-bar variant: one selected-background color on top of the inherited
 * color format, read from the owner at construction.
 */
package icons;

import java.awt.Color;

public class SplitBarBackgroundFormat extends FormatColors {

    private Color selectedBackgroundColor;

    public SplitBarBackgroundFormat(ComponentNode owner) {
        super(owner);
        setSelectedBackgroundColor(readSelectedBackgroundColor(owner), new ChangeSet(false));
    }

    public void setSelectedBackgroundColor(Color newSelectedBackgroundColor, ChangeSet changeSet) {
        changeSet.addUndo(new SplitBarBackgroundUndo(this));

        selectedBackgroundColor = newSelectedBackgroundColor;
        // The event name carries the format prefix, like the scroll-bar variant and unlike the
        // font-based one.
        getElement().firePropertyChange("formatSelectedBackgroundColor");
    }

    public Color getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }

}
