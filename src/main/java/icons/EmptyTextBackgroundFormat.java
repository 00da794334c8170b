/*
 * Keeps one extra color, the empty-text background, beside the inherited font state; each set,
 * including the constructor's seeding call, adds an undo entry before the field changes.
 */
package icons;

import java.awt.Color;

public class EmptyTextBackgroundFormat extends FontState {

    private Color emptyTextBackgroundColor;

    public EmptyTextBackgroundFormat(ComponentNode owner) {
        super(owner);
        setEmptyTextBackgroundColor(readEmptyTextBackgroundColor(owner), new ChangeSet(false));
    }

    public void setEmptyTextBackgroundColor(Color newEmptyTextBackgroundColor, ChangeSet changeSet) {
        changeSet.addUndo(new EmptyTextBackgroundUndo(this));

        emptyTextBackgroundColor = newEmptyTextBackgroundColor;
        // Listeners must match this exact event name.
        getElement().firePropertyChange("fontEmptyTextBackgroundColor");
    }

    public Color getEmptyTextBackgroundColor() {
        return emptyTextBackgroundColor;
    }

}
