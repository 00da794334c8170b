package icons;

import javax.swing.SwingUtilities;

/**
 * Command of the main window whose work (runDeferred) runs on a later pass of the event queue,
 * after the menus are closed and repainted. The mode says what it needs: MODE_ANY nothing,
 * MODE_PROJECT an open project, MODE_EDITABLE a project that may be changed. With
 * refreshProject the owner's commands are refreshed after the work, as it may change the
 * project's state.
 */
abstract class DeferredAction extends AbstractCommand {

	static final int MODE_ANY = 0;

	static final int MODE_PROJECT = 1;

	static final int MODE_EDITABLE = 2;

	private final ActionOwner deferredOwner;

	private final boolean refreshProject;

	private final int mode;

	DeferredAction(ActionOwner owner, boolean refreshProject, int mode) {
		this.deferredOwner = owner;
		this.refreshProject = refreshProject;
		this.mode = mode;
		owner.register(this);
	}

	/** The base rule: the command's own flag and what its mode needs. */
	public boolean isEnabled() {
		if (!super.isEnabled()) {
			return false;
		}
		switch (mode) {
		case MODE_PROJECT:
			return deferredOwner.controller.isProjectOpen();
		case MODE_EDITABLE:
			return deferredOwner.controller.isProjectEditable();
		default:
			return true;
		}
	}

	public void perform() {
		deferredOwner.dismissMenus();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				runDeferred();
				if (refreshProject) {
					deferredOwner.refreshCommands();
				}
			}
		});
	}

	protected abstract void runDeferred();
}
