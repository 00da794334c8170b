/*
 * Animated transition that, once its animation finishes, queues a task on the Swing event thread
 * to show the target card's detail in the owning pane.
 */
package icons;

import javax.swing.SwingUtilities;

class DeferredRunner extends AnimatedTransition {
    final UserStoryCard2 target;
    final CaseStoryPane owner;
    
    DeferredRunner(CaseStoryPane owner, UserStoryCard2 target) {
        this.owner = owner;
        this.target = target;
    }
    
    @Override
	protected void onAnimationEnd() {
		// invokeLater runs the task after the current event completes, even when this is already
		// called on the event thread.
		SwingUtilities.invokeLater(new AnimationEndTask(this));
	}
    
}
