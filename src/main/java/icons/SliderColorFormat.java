/*
 * Format colors for a slider that add one selected background color, seeded in the constructor
 * from readSelectedBackgroundColor without committing; each later write queues an undo entry,
 * stores the color, then notifies the element under formatSelectedBackgroundColor.
 */
package icons;

import java.awt.Color;

public class SliderColorFormat extends FormatColors {

    private Color selectedBackgroundColor;

    public SliderColorFormat(ComponentNode control) {
        super(control);
        setSelectedBackgroundColor(readSelectedBackgroundColor(control), new ChangeSet(false));
    }

    public void setSelectedBackgroundColor(Color newValue, ChangeSet changeSet) {
        changeSet.addUndo(new UndoColorLabelE(this));
        this.selectedBackgroundColor = newValue;
        getElement().propertyChanged("formatSelectedBackgroundColor");
    }

    public Color getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }
}
