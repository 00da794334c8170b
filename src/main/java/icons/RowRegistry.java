package icons;

import java.awt.Component;

import javax.swing.JComboBox;

/**
 * Keeps which editor row each input component belongs to (e.g. to find the row that has the
 * focus, or to move the focus from row to row). Rows register their components when they are
 * built.
 */
public interface RowRegistry {

	/** Registers the component (a browse button, a text editor) as belonging to the row. */
	void register(Component component, EditorRow row);

	/** Registers the component of a combo box (its editor, or the combo itself) for the row. */
	void registerCombo(Component component, JComboBox combo, EditorRow row);
}
