/*
 * Loads the element through the shared ModelLoader and opens its specification without waiting.
 * The view is forced read-only when that is requested or when the element cannot be modified, and
 * a failed load shows nothing.
 */
package icons;

import java.awt.Component;

/**
 * Shows a model element's specification, read-only when asked.
 */
public final class ModelElementViewer {

	private ModelElementViewer() {
	}

	public static void show(ModelElement element, boolean readOnly, ModelRepository repository, Component parent) {
		ModelLoader loader = ModelLoader.getInstance();
		ModelLoadResult result = loader.load(repository, element, new ModelLoadOptions(null, readOnly || !element.canModify()));
		if (result != null) {
			// The return code of open is not used.
			loader.open(result, parent, false);
		}
	}
}
