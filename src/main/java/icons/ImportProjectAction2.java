/*
 * Imports a model for the current project. It locates the project, and when ProjectPaths finds a
 * project file it hands the same event to a new OpenModelAction. Any exception on this path is
 * logged, not rethrown. isEnabled offers the action only for a non-null project whose model path
 * does not match the project path, and only while no model is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

public class ImportProjectAction2 extends ToolbarAction {

    public ImportProjectAction2() {
        super("icons/toolbar/Import.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().getMessage("Import {0} project", new String[]{ModelNames.getModelName()});
    }

    @Override
    public void perform(AnActionEvent e) {
        OpenModelAction openModel;

        try {
            Project project = (Project) e.getDataContext().getData("project");
            ProjectLocator.getInstance().locate(project);
            ProjectPaths paths = ProjectPaths.getInstance();
            // When no project file is found, perform does nothing further.
            if (paths.findProjectFile(project) != null) {
                openModel = new OpenModelAction();
                // OpenModelAction.perform chooses between open, close and unload from the current
                // application state, so this call does not always open.
                openModel.perform(e);
            }

        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent e) {
        // don't enable when there is no project, when the model path already matches the project or when a model is open.
        Project project = (Project) e.getDataContext().getData("project");
        if (project == null) {
            return false;
        }
        String projectPath = ProjectPaths.getInstance().getProjectPath(project);
        String modelPath = ProjectLookup.getInstance().findPath(project);
        boolean isTheCorrectPath = ProjectPathMatcher.matches(modelPath, projectPath);
        if (isTheCorrectPath) {
            return false;
        } else {
            return (!ApplicationManager.getInstance().isOpen());
        }
    }
}
