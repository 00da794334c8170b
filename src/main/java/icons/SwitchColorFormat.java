/*
 * Format colors for a switch that add one selected background color, seeded at construction from
 * readSelectedBackgroundColor without committing; setSelectedBackgroundColor queues an undo entry,
 * stores the color, then fires formatSelectedBackgroundColor.
 */
package icons;

import java.awt.Color;

public class SwitchColorFormat extends FormatColors {

    private Color selectedBackgroundColor;

    public SwitchColorFormat(ComponentNode control) {
        super(control);
        setSelectedBackgroundColor(readSelectedBackgroundColor(control), new ChangeSet(false));
    }

    public void setSelectedBackgroundColor(Color newValue, ChangeSet changeSet) {
        changeSet.addUndo(new UndoColorTextE(this));
        this.selectedBackgroundColor = newValue;
        getElement().propertyChanged("formatSelectedBackgroundColor");
    }

    public Color getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }
}
