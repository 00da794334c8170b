/*
 * Keeps the ModelListSource it was made with; the project to list is reached through getSource().
 */
package icons;

/**
 * Lists the model elements of the workspace's project (made on first use, see WorkspaceController.getModelLister).
 */
public class ModelLister {
	private final ModelListSource source;

	public ModelLister(ModelListSource source) {
		this.source = source;
	}

	public ModelListSource getSource() {
		return source;
	}
}
