package icons;

import java.awt.Component;

/**
 * Opens the specification of a model element with a chosen tab in front, as a modal dialog
 * (waiting for it) or as a window of its own.
 */
public final class ElementDialog {

	private ElementDialog() {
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
			return ModelLoader.CANCEL;
		}
		SpecContainer tabs = result.getTabs();
		if (tabIndex >= 0 && tabIndex < tabs.getTabCount()) {
			tabs.setSelectedIndex(tabIndex);
		}
		if (!modal) {
			return loader.open(result, owner, false);
		}
		int answer = loader.showDialog(result, owner);
		if (handler != null) {
			handler.dialogClosed(result, answer);
		}
		return answer;
	}
}
