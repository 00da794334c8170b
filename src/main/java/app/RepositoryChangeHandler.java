/*
 * Repository listener that calls reloadAsync on every element addition or removal, whatever the
 * element or its type, so each such change reloads all rows.
 */
package app;

import icons.ModelRepository;
import icons.RepositoryAdapter;

/**
 * Reloads a grid view's rows when elements are added to or removed from its repository.
 */
class RepositoryChangeHandler extends RepositoryAdapter {
	private final GridPanel panel;

	RepositoryChangeHandler(GridPanel panel) {
		this.panel = panel;
	}

	public void elementAdded(ModelRepository repository, Object element) {
		panel.reloadAsync();
	}

	public void elementRemoved(ModelRepository repository, Object element) {
		panel.reloadAsync();
	}
}
