/*
 * Generates code from the model through the model tools, passing an output directory taken from
 * the current IDE project. It is enabled only when the code generation flag is set and a model
 * project is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.vfs.VirtualFile;

/**
 * "Generate Code..." -- Generate code from the model.
 */
public class GenerateCodeAction extends ToolbarAction {

    public GenerateCodeAction() {
        super('G', "icons/VPUML/toolbar/GenerateStateCode.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Generate Code...");
    }
        
    @Override
    public void perform(AnActionEvent event) {
        // Stays null when there is no current project, no source roots, or a lookup failure;
        // generateCode then receives null.
        String outdir = null;

        // Use the first source root of the current project as the output directory, if any
        try {
            Project currentProject = ProjectLocator.getInstance()
                    .getCurrentProject();
            if (currentProject != null) {
                VirtualFile[] contentSourceRoots =
                        ProjectRootManager.getInstance(currentProject).getContentSourceRoots();
                // With several source roots, only the first one in the array returned by
                // getContentSourceRoots is used; for example, roots src and test give the path of
                // src.
                if (contentSourceRoots != null && contentSourceRoots.length > 0) {
                    outdir = contentSourceRoots[0].getPath();
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        ProductContext.getInstance().getWorkspace().getProjectWindow().getModelTools()
                .generateCode(outdir);
    }
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!FeatureFlags.codeGenEnabled) {
            return false;
        }
        return ProductContext.getInstance().isProjectOpen();
    }
}
