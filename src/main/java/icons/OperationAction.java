package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * A menu entry of the IDE integration for an operation that this build has no class for: it is
 * enabled while a project is open and tells the user that the operation is not available
 * (ProgramOperations.unavailable).
 */
class OperationAction extends ToolbarAction {
	private final String text;

	OperationAction(String text) {
		this.text = text;
	}

	@Override
	protected String getText() {
		return Messages.getInstance().getString(text);
	}

	@Override
	public void perform(AnActionEvent event) {
		ProgramOperations.unavailable(text);
	}

	@Override
	public boolean isEnabled(AnActionEvent event) {
		return AppContext.getInstance().isProjectOpened();
	}
}
