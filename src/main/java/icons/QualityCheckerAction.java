/*
 * Runs the project-based quality checker through the project window's project tools; it is enabled
 * only when a project is open and the quality checker flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class QualityCheckerAction extends ToolbarAction {

	public QualityCheckerAction() {
		super('P', "icons/VPUML/toolbar/ModelQualityChecker/QualityChecker.png");
	}

	@Override
    protected String getText() {
        return Messages.getInstance().get("Project-based Quality Checker...");
	}

	@Override
	public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getProjectTools().runQualityChecker();
	}

	@Override
	public boolean isEnabled(AnActionEvent event) {
		// The open-project check runs first, so the flag only matters when there is a project to
		// check.
		if (!ProductContext.getInstance().isProjectOpen()) {
			return false;
		}
		return FeatureFlags.qualityCheckerEnabled;
	}
}
