package icons;

import javax.swing.JOptionPane;

/**
 * The commands of a specification view's popup menu on the elements it lists.
 */
final class SpecViewActions {

	private SpecViewActions() {
	}

	/**
	 * Deletes the elements that may be changed, after the user confirms, as one undoable change;
	 * elements that can't be changed are left.
	 */
	static void deleteElements(ModelElement2[] elements, SpecView view) {
		if (elements == null || elements.length == 0) {
			return;
		}
		Messages messages = Messages.getInstance();
		String question = elements.length == 1
				? messages.get("Are you sure you want to delete \"{0}\"?", elements[0].getNickname())
				: messages.get("Are you sure you want to delete the {0} selected elements?", String.valueOf(elements.length));
		if (Dialogs.showConfirm(view, question, messages.get("Delete"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		try {
			UndoManager manager = UndoManager.getCurrent();
			for (int i = 0; i < elements.length; i++) {
				ModelElement2 element = elements[i];
				if (element == null || element.isDeleted() || !element.canModify()) {
					continue;
				}
				if (manager != null) {
					manager.recordEdit(new ElementInsertCommand(element, false));
				}
				element.delete(view);
			}
		} finally {
			batch.finish();
		}
	}

	/** Makes the elements the selection of the main window (its model tree shows them). */
	static void selectInTree(ModelElement2[] elements, SpecView view) {
		ApplicationController.getInstance().selectNodes(elements);
	}

	/**
	 * Shows the element on a diagram: with one view the view's diagram opens at once, with
	 * several the user picks one; the view is selected on the opened diagram.
	 */
	static void showView(ModelElement2 element, SpecView view) {
		if (element == null) {
			return;
		}
		Messages messages = Messages.getInstance();
		ModelView[] views = element.toModelViewArray();
		if (views == null || views.length == 0) {
			JOptionPane.showMessageDialog(view, messages.get("The element is not shown on any diagram."),
					messages.get("Show View"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		ModelView chosen = views[0];
		if (views.length > 1) {
			String[] names = new String[views.length];
			for (int i = 0; i < views.length; i++) {
				DiagramElement3 diagram = views[i].getDiagram();
				names[i] = diagram == null ? views[i].getName() : diagram.getDisplayName();
			}
			Object answer = JOptionPane.showInputDialog(view, messages.get("Select the view to show:"),
					messages.get("Show View"), JOptionPane.PLAIN_MESSAGE, null, names, names[0]);
			if (answer == null) {
				return;
			}
			for (int i = 0; i < names.length; i++) {
				if (names[i].equals(answer)) {
					chosen = views[i];
					break;
				}
			}
		}
		DiagramElement3 diagram = chosen.getDiagram();
		DiagramProject diagrams = chosen.getDiagramProject();
		if (diagram == null || diagrams == null) {
			return;
		}
		diagrams.openDiagram(diagram);
		if (chosen.getComponent() != null) {
			diagram.getSelection().select(chosen.getComponent());
		}
	}
}
