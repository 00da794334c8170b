/*
 * Passes repository events to two viewpoint hooks. Add events go to onViewpointAdded; remove and
 * delete events both go to onViewpointRemoved, after an instanceof filter. The repository
 * reference is kept only so the listener can unregister, and dispose clears it, so a second
 * dispose does nothing.
 */
package icons;

/**
 * Hears the viewpoints added to and removed from a repository (deleted ones count as removed);
 * other elements are ignored. It registers itself on construction and stays registered until
 * {@link #dispose()}.
 */
public abstract class ViewpointCollectionListener implements RepoListener, ViewpointRegistration {

	private ModelRepository repository;

	protected ViewpointCollectionListener(ModelRepository repository) {
		this.repository = repository;
		// A null repository is accepted: nothing is registered, and dispose then has nothing to
		// undo.
		if (repository != null) {
			repository.addRepoListener(this);
		}
	}

	protected abstract void onViewpointAdded(Viewpoint viewpoint);

	protected abstract void onViewpointRemoved(Viewpoint viewpoint);

	@Override
	public void elementAdded(ModelRepository repository, ModelElement2 element) {
		if (element instanceof Viewpoint) {
			onViewpointAdded((Viewpoint) element);
		}
	}

	@Override
	public void elementRemoved(ModelRepository repository, ModelElement2 element) {
		if (element instanceof Viewpoint) {
			onViewpointRemoved((Viewpoint) element);
		}
	}

	@Override
	public void elementDeleted(ModelRepository repository, ModelElement2 element) {
		elementRemoved(repository, element);
	}

	public void dispose() {
		if (repository != null) {
			repository.removeRepoListener(this);
			repository = null;
		}
	}
}
