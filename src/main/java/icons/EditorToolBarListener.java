/*
 * Declares the four callbacks a RichTextEditor makes; it holds no state, and each implementation
 * decides how its toolbar reacts, setAllEnabled carrying only the flag.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Told by a RichTextEditor about what happens in it, to keep its formatting toolbar up to date.
 */
public interface EditorToolBarListener {

	/** An action of the toolbar was performed on the editor. */
	void onAction(ActionEvent e);

	/** The editor became editable (state 0) or read-only (any other state). */
	void setEnabledState(int state);

	/** The caret or the selection moved; the argument tells whether text was selected before. */
	void onSelectionChanged(boolean oldValue);

	void setAllEnabled(boolean enabled);
}
