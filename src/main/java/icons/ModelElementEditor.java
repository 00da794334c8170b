/*
 * Loads an element's specification through the shared ModelLoader and then shows it, either modal
 * or not, returning the element unless the loader reports CANCEL. A null load result ends the call
 * before any dialog appears.
 */
package icons;

import java.awt.Component;

/**
 * Edits a model element in its specification dialog.
 */
public final class ModelElementEditor {

	private ModelElementEditor() {
	}

	/**
	 * Opens the element's specification (read-only when it can't be changed); modal waits for it.
	 * The element when the user confirms (or a non-modal dialog opens), else null.
	 */
	public static ModelElement edit(Component parent, ModelRepository repository, ModelElement element, boolean modal) {
		ModelLoader loader = ModelLoader.getInstance();
		// The read-only flag is the negation of canModify, so an element that cannot be modified
		// always opens read-only.
		ModelLoadResult result = loader.load(repository, element, new ModelLoadOptions(null, !element.canModify()));
		if (result == null) {
			return null;
		}
		int answer = modal ? loader.showDialog(result, parent) : loader.open(result, parent, false);
		// The non-modal open also returns a code; only CANCEL maps to null.
		return answer == ModelLoader.CANCEL ? null : element;
	}
}
