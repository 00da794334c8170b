/*
 * Undo and redo alike rerun the panel's refresh with a new UseCaseFilter; the source and redone
 * arguments are ignored.
 */
package icons;

/**
 * Lists the use cases of the panel again after the sequence that added one was undone or redone.
 */
class RefreshListener2 implements SequenceCallback {

	final UseCasePanel panel;

	RefreshListener2(UseCasePanel panel) {
		this.panel = panel;
	}

	public void onComplete(Object source, boolean redone) {
		panel.refresh(new UseCaseFilter());
	}
}
