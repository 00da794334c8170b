/*
 * Toolbar action with the label "UML Model..." that calls exportUmlModel on the frame's
 * import-export handler, and is enabled only with an open project and the exportUmlModel flag set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ExportUmlModelAction extends ToolbarAction {
	
	public ExportUmlModelAction() {
		super('U', "icons/VPUML/toolbar/ExportVPUMLProject.png");
	}

	@Override
	protected String getText() {
		return Messages.getInstance().translate("UML Model...");
	}

	@Override
	public void perform(AnActionEvent event) {
		WorkspaceManager.getInstance().getFrame().getActionHandler().getImportExport().exportUmlModel();
	}

	@Override
	public boolean isEnabled(AnActionEvent event) {
		// The project check comes first, so the flag is read only when a project is open.
		if (!WorkspaceManager.getInstance().isProjectOpened()) {
			return false;
		}
		return FeatureFlags.exportUmlModel;
	}
}
