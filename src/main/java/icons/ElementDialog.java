/*
 * Shows an element's specification in two ways. The static open loads the specification, puts the
 * chosen tab in front, and shows it modal or non-modal. An instance wraps a prepared specification
 * as dialog content with OK and Cancel buttons.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

/**
 * Opens the specification of a model element with a chosen tab in front, as a modal dialog
 * (waiting for it) or as a window of its own. An instance is the content of such a dialog for a
 * {@link DialogModelElement}: its specification with OK (applying the edits) and Cancel.
 */
public final class ElementDialog extends DialogContent {

	/** A new specification of the element as dialog content; OK is offered only when it can be changed. */
	public ElementDialog(DialogModelElement element) {
		// The specification is prepared read-only when the element cannot be modified.
		final ModelLoadResult spec = ModelLoader.getInstance().prepare(element.getModelRepository(), element,
				new ModelLoadOptions(null, !element.canModify()));
		setTitle(element.getNickname() + " " + Messages.getInstance().get("Specification"));
		setLayout(new BorderLayout());
		add(spec, BorderLayout.CENTER);
		// OK applies the edits in the specification and returns true.
		add(createOkCancelButtons(() -> {
			spec.apply();
			return true;
		}), BorderLayout.SOUTH);
		// The left button is OK; it is disabled for a read-only specification, leaving only
		// Cancel.
		getLeftButton().setEnabled(!spec.getOptions().isReadOnly());
		setPreferredSize(new Dimension(640, 480));
	}

	/**
	 * Opens the element's specification; tabIndex picks the tab in front when it exists. A modal
	 * dialog tells the handler how it was closed.
	 * @return the answer of a modal dialog, else what the loader gave
	 */
	public static int open(Component owner, ModelElement2 element, boolean modal, int tabIndex, DefaultDialogHandler handler) {
		ModelLoader loader = ModelLoader.getInstance();
		ModelLoadResult result = loader.load(element, new ModelLoadOptions(null, !element.canModify()));
		if (result == null) {
			// No loaded specification gives CANCEL without showing anything, and the handler is
			// not called.
			return ModelLoader.CANCEL;
		}
		SpecContainer tabs = result.getTabs();
		// An index out of range, including a negative one, leaves the tab the loader chose.
		if (tabIndex >= 0 && tabIndex < tabs.getTabCount()) {
			tabs.setSelectedIndex(tabIndex);
		}
		if (!modal) {
			// The non-modal path never calls the handler.
			return loader.open(result, owner, false);
		}
		int answer = loader.showDialog(result, owner);
		if (handler != null) {
			handler.dialogClosed(result, answer);
		}
		return answer;
	}
}
