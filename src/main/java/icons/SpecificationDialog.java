/*
 * Loads a model element's specification, brings the requested tab to the front and opens it over a
 * parent component.
 */
package icons;

import java.awt.Component;

/**
 * Opens the specification of a model element over a window, read-only when the element cannot be
 * modified.
 */
public final class SpecificationDialog {

	/**
	 * Holds only the static open method and is never instantiated.
	 */
	private SpecificationDialog() {
	}

	/**
	 * Opens the element's specification with the tab of that index in front (-1, or an index the
	 * specification has no tab for, keeps its first tab); nothing opens for a null element.
	 */
	public static void open(int tabIndex, Component parent, ModelElement2 element) {
		if (element == null) {
			return;
		}
		ModelLoader loader = ModelLoader.getInstance();
		// The second option asks for a read-only load whenever the element cannot be modified.
		ModelLoadResult result = loader.load(element, new ModelLoadOptions(null, !element.canModify()));
		// A null load result opens nothing.
		if (result == null) {
			return;
		}
		SpecContainer tabs = result.getTabs();
		// The tab is selected before the dialog opens, so the dialog appears with that tab in
		// front.
		if (tabIndex >= 0 && tabIndex < tabs.getTabCount()) {
			tabs.setSelectedIndex(tabIndex);
		}
		loader.open(result, parent, false);
	}
}
