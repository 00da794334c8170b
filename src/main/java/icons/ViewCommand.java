/*
 * isEnabled gates the command by its mode, and doExecute hands doPerform to the Swing event queue
 * instead of running it at once.
 */
package icons;

import javax.swing.SwingUtilities;

/**
 * Editor command that changes what the main window shows (a pane, the ribbon); its work
 * (doPerform) runs on a later pass of the event queue, after the menus are closed. The mode
 * says what it needs: 0 nothing, 1 an open diagram, 2 an editable diagram. With refresh the
 * editor's commands are refreshed after the work.
 */
abstract class ViewCommand extends EditorCommand {

	private final DiagramActionManager viewActions;

	private final boolean refresh;

	private final int mode;

	ViewCommand(DiagramActionManager actions, boolean refresh, int mode) {
		super(actions);
		this.viewActions = actions;
		this.refresh = refresh;
		this.mode = mode;
	}

	/**
	 * Mode 0 reads the raw enabled field and skips the base check; mode 2 also needs an editable
	 * diagram; any other value, 1 included, uses only the base check.
	 */
	public boolean isEnabled() {
		switch (mode) {
		case 0:
			return isEnabledFlag();
		case 2:
			return super.isEnabled() && viewActions.hasEditableDiagram();
		default:
			return super.isEnabled();
		}
	}

	private boolean isEnabledFlag() {
		return enabled;
	}

	protected void doExecute() {
		// invokeLater returns at once, so doExecute finishes before doPerform runs, and the
		// optional refresh then sees the state that doPerform left.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				doPerform();
				if (refresh) {
					viewActions.refreshDiagramActions();
				}
			}
		});
	}

	protected abstract void doPerform();
}
