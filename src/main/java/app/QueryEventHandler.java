/*
 * Turns a scope choice from a grid view's combo into changes to the view's model, or reverts the
 * combo when the choice carries no id.
 */
package app;

import icons.DiagramElement3;
import icons.ModelElement;

/**
 * Applies the element or diagram chosen for a grid view's scope: the view's model takes the scope
 * type and the choice's id, and the combo shows the choice; a cancelled choice puts back the
 * scope the model had.
 */
class QueryEventHandler {

	void elementChosen(GridPanel panel, int type, Object choice) {
		// Only model elements and diagrams carry an id; any other choice, null included, is
		// treated as cancelled.
		String id = choice instanceof ModelElement ? ((ModelElement) choice).getId()
				: choice instanceof DiagramElement3 ? ((DiagramElement3) choice).getId() : null;
		if (id == null) {
			restore(panel);
			return;
		}
		panel.getElement().setType(type);
		panel.getElement().setReference(id);
		panel.getTypeCombo().setSelectedItem(choice);
		// The combo and the column options are rebuilt after the model holds the new scope.
		panel.updateTypeCombo();
		panel.refreshColumnOptions();
	}

	/**
	 * Selects again the scope the model has: its referenced element or diagram when the combo holds
	 * it, else its type; the view's listeners do not take this for a new choice.
	 */
	private void restore(GridPanel panel) {
		javax.swing.JComboBox combo = panel.getTypeCombo();
		Object current = Integer.valueOf(panel.getElement().getType());
		for (int i = 0; i < combo.getItemCount(); i++) {
			Object item = combo.getItemAt(i);
			// The first item that is neither a scope type nor a separator is taken as the chosen
			// element or diagram; with none, the model's type is selected.
			if (!(item instanceof Integer) && !(item instanceof ComboSeparator)) {
				current = item;
				break;
			}
		}
		panel.getUpdateGuard().setUpdating(true);
		try {
			combo.setSelectedItem(current);
		} finally {
			// Cleared in finally so an exception during selection does not leave the guard on.
			panel.getUpdateGuard().setUpdating(false);
		}
	}
}
