/*
 * Adds nothing to ComboFieldBinding: it passes its arguments to the base constructor, which also
 * registers the item listener.
 */
package icons;

import javax.swing.JComboBox;

/**
 * A combo box bound to a property of a model element; the same binding as
 * {@link ComboFieldBinding}, under the name the value editors use.
 */
public class ComboUpdater extends ComboFieldBinding {

	public ComboUpdater(JComboBox editor, ModelElement2 element, String property) {
		super(editor, element, property);
	}
}
