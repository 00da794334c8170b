/*
 * Turns repository add, change and remove events into field refreshes of one UseCaseDetailsPanel;
 * all three go through the same ancestry check.
 */
package icons;

/**
 * The repository listener of a use case details panel: a change to the use case or to an element
 * inside it refreshes the panel's fields.
 */
class UseCaseRepoListener implements RepoListener {
	final UseCaseDetailsPanel panel;

	UseCaseRepoListener(UseCaseDetailsPanel panel) {
		this.panel = panel;
	}

	public void elementChanged(ModelRepository repository, ModelElement2 element) {
		if (concernsUseCase(element)) {
			panel.refreshFields();
		}
	}

	public void elementAdded(ModelRepository repository, ModelElement2 element) {
		elementChanged(repository, element);
	}

	public void elementRemoved(ModelRepository repository, ModelElement2 element) {
		elementChanged(repository, element);
	}

	/** Whether the element is the panel's use case or lies inside it. */
	private boolean concernsUseCase(ModelElement2 element) {
		// Walks up the parent chain comparing identity with the panel's use case. For example, an
		// element two parents below the use case matches on the third pass. A null element, or a
		// chain that ends without reaching the use case, gives false.
		for (ModelElement2 e = element; e != null; e = e.getParent()) {
			if (e == panel.useCase) {
				return true;
			}
		}
		return false;
	}
}
