/*
 * Font state for ActionSheet that adds one field, the empty-text background colour, which is set
 * with an undo entry and a property-change notice.
 */
package icons;

import java.awt.Color;

public class ActionSheetAppearance extends FontState {

	private Color emptyTextBackgroundColor;
	
	public ActionSheetAppearance(ComponentNode i_component) {
		super(i_component);
		
		setEmptyTextBackgroundColor(readEmptyTextBackgroundColor(i_component), new ChangeSet(false));
	}
	
	public void setEmptyTextBackgroundColor(Color i_color, ChangeSet io_changeSet) {
		// The undo entry is created before the field is overwritten, while it still holds the old
		// colour.
		io_changeSet.addUndo(new UndoEmptyTextBackgroundColor(this));
		emptyTextBackgroundColor = i_color;
		getElement().propertyChanged("fontEmptyTextBackgroundColor");
	}

	public Color getEmptyTextBackgroundColor() {
		return emptyTextBackgroundColor;
	}
	
}
