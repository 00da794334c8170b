/*
 * Command that saves the current project through CallbacksCommand.save, with its label translated
 * by Messages.
 */
package icons;

/**
 * Save of the open project, run from the main window (its tree view): writes the project to its
 * file, asking for one when it has none yet; does nothing while the project has no changes.
 */
class TreeViewCommand extends AbstractCommand {
	private final DockingTreeView view;

	TreeViewCommand(DockingTreeView view) {
		this.view = view;
		setText(Messages.getInstance().translate("Save Project"));
	}

	@Override
	public boolean isEnabled() {
		// Enabled whenever a project is open, even when perform would then do nothing because the
		// project is already saved.
		return AppState.getInstance().getProject() != null;
	}

	@Override
	public void perform() {
		Project project = AppState.getInstance().getProject();
		if (project != null && (project.isDirty() || project.getFile() == null)) {
			CallbacksCommand.save(view, project.getFile());
		}
	}
}
