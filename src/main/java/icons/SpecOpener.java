/*
 * Loads the specification through ModelLoader and brings the titled tab to the front. Showing the
 * dialog is deferred to the event queue, so the caller gets the result first.
 */
package icons;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * Opens an element's specification on a given tab. The specification is returned at once, so the
 * caller can prepare the tab (e.g. select a tagged value); the dialog is shown right after.
 */
public final class SpecOpener {

	private SpecOpener() {
	}

	/** The specification of the element with the titled tab in front; null for no element. */
	public static ModelLoadResult open(ModelElement2 element, String tabTitle, final Component parent) {
		final ModelLoader loader = ModelLoader.getInstance();
		final ModelLoadResult result = loader.load(element, new ModelLoadOptions(tabTitle, false));
		if (result == null) {
			return null;
		}
		result.getTabs().select(tabTitle);
		// invokeLater runs after the current event finishes, so anything the caller does to the
		// returned result, such as selecting a tagged value, is in place before the dialog opens.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				loader.open(result, parent, false);
			}
		});
		return result;
	}
}
