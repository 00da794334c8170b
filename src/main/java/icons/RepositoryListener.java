/*
 * Project listener that forwards events to its RoundTripOptions owner: a save calls reset, a close
 * calls load, and a load calls save.
 */
package icons;

class RepositoryListener extends ProjectAdapter {
	final RoundTripOptions owner;

	RepositoryListener(RoundTripOptions owner) {
		this.owner = owner;
	}

	@Override
	public void onModelSaved(Project project) {
		owner.reset();
	}

	@Override
	public void onModelClosed(Project project) {
		owner.load();
	}

	@Override
	public void onModelLoaded(Project project) {
		owner.save();
	}
}
