/*
 * Runs Save As from a dockable window through its host callbacks. The command is enabled only
 * while a project is open. save is shared with other callers: it asks StartupCommands to write the
 * project, passing the host as the frame only when it is a MainFrame, and reports the path in the
 * host's status line only after a successful save. The path is read after the save, so it shows
 * the file actually written.
 */
package icons;

/**
 * Save As of the open project, run from a dockable window (its host callbacks): the user chooses
 * the file to write it to; the window's status line tells where it was saved.
 */
class CallbacksCommand extends AbstractCommand {
	private final DockingCallbacks host;

	CallbacksCommand(DockingCallbacks host) {
		this.host = host;
		setText(Messages.getInstance().translate("Save Project As"));
	}

	@Override
	public boolean isEnabled() {
		return AppState.getInstance().getProject() != null;
	}

	@Override
	public void perform() {
		save(host, null);
	}

	/** Saves the open project to the file (to one the user chooses when null); false when not saved. */
	static boolean save(DockingCallbacks host, java.io.File file) {
		Project project = AppState.getInstance().getProject();
		if (project == null || !StartupCommands.save(host instanceof MainFrame ? (MainFrame) host : null, project, file)) {
			return false;
		}
		host.setStatus(Messages.getInstance().translate("Saved {0}", project.getFile().getPath()));
		return true;
	}
}
