/*
 * Animated transition for a use case pane; when the animation ends, an InvokeLaterRunnable
 * wrapping this transition is queued on the event thread.
 */
package icons;

import javax.swing.SwingUtilities;

class DeferredAction2 extends AnimatedTransition {

	/**
	 * The pane the transition belongs to.
	 */
	final UseCasePane owner;

	DeferredAction2(UseCasePane aPane) {
		super();
		owner = aPane;
	}

	@Override
	protected void onAnimationEnd() {
		// Shows the editor on a later event-queue pass, not inside the animation callback.
		SwingUtilities.invokeLater(new InvokeLaterRunnable(this));
	}

}
