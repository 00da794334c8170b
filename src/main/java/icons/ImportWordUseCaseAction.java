/*
 * Toolbar action that calls importWordToUseCaseModel on the frame's import-export handler, and is
 * enabled only when its flag is set and a project is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportWordUseCaseAction extends ToolbarAction {
	
	public ImportWordUseCaseAction() {
		super('M', "icons/VPUML/toolbar/ImportWordtoUseCaseModel.png");
	}

	@Override
	protected String getText() {
		return Messages.getInstance().translate("MS Word to Use Case Model...");
	}

	@Override
	public void perform(AnActionEvent event) {
		WorkspaceManager.getInstance().getFrame().getActionHandler().getImportExport().importWordToUseCaseModel();
	}

	@Override
	public boolean isEnabled(AnActionEvent event) {
		// The flag is tested before the project, so a cleared flag disables the action without
		// consulting the workspace.
		if (!FeatureFlags.importWordToUseCase) {
			return false;
		}
		if (!WorkspaceManager.getInstance().isProjectOpened()) {
			return false;
		}
		return true;
	}

}
