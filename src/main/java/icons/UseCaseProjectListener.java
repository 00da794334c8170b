/*
 * Relays project events to one UseCaseFrame. Changes are coalesced into a single later notifyTabs
 * call, and opening notifies at once and may mark the frame busy until queued events drain.
 * Closing tells each frame listener. All callbacks and posted runnables share the frame and the
 * changePosted flag.
 */
package icons;

import javax.swing.SwingUtilities;

/**
 * Forwards project events to the frame and ignores changes made while the project is updating.
 * After opening a loaded project, frame notifications stay off until queued events have run.
 */
@SuppressWarnings("serial")
class UseCaseProjectListener extends ProjectAdapter {
	UseCaseProjectListener(UseCaseFrame aFrame) {
		this.frame = aFrame;
	}

	/**
	 * The tabs are told once the change is done (posted with invokeLater, once for the changes
	 * of one turn): told inside it, they made a story's card while the change was still adding it.
	 */
	@Override
	public void onProjectChanged(Project aProject) {
		if (!(aProject.isUpdating()) && !this.changePosted) {
			// Set before posting so further changes in the same turn post nothing; it is cleared
			// inside the runnable so the next turn can post again.
			this.changePosted = true;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					changePosted = false;
					frame.notifyTabs();
				}
			});
		}
	}

	private boolean changePosted;

	@Override
	public void onProjectOpened(Project aProject) {
		this.frame.notifyTabs();

		if (AppContext.getInstance().isProjectLoaded())
		{
			// The flag is raised before the reset task is queued, so the task always finds it set.
			this.frame.projectBusy = true;
			SwingUtilities.invokeLater(new ResetFlagTask(this));
		}
	}

	@Override
	public void onProjectClosing(Project aProject) {
		// The listener array is read once, so every listener comes from one snapshot of the field.
		FrameChangeListener[] copy = this.frame.listeners;
		if ((copy != null) && (copy.length > 0))
			for (FrameChangeListener listener : copy)
				listener.onClosing();
	}

	final UseCaseFrame frame;
}
