/*
 * Exports the current project by copying its whole directory to a location the user chooses, which
 * gets a .vpp ending. perform stops early when the license check fails or the file chooser returns
 * null. It locates the project from the event's data context before reading any paths, and it logs
 * rather than throws when the copy fails. isEnabled only checks that the current project's path
 * exists on disk.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import java.io.File;

public class ExportProjectAction2 extends ToolbarAction {

    public ExportProjectAction2() {
        super("icons/toolbar/Export.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().getMessage("Export {0} project", new String[]{ModelNames.getModelName()});
    }

    @Override
    public void perform(AnActionEvent e) {
        // On an invalid license the method returns without any further work.
        if (!LicenseChecker.isValid()) {
            return;
        }
        Project project;
        ProjectLocator locator;
        ProjectPaths paths;
        File chooser;
        File objExport;
        String projectPath;
        FileUtils fu;
        String exportPath;

        project = (Project)e.getDataContext().getData("project");        
        locator = ProjectLocator.getInstance();   
        locator.locate(project);
        paths = ProjectPaths.getInstance();

        chooser = FileUtils.chooseFile(new File(""), paths.getDefaultName());
        if (chooser == null) {
            return;
        }

        projectPath = paths.getProjectDirectory();
        fu = new FileUtils();
        exportPath = chooser.getAbsolutePath();
        // Adds the extension when it is missing: for example, out becomes out.vpp, while out.vpp
        // is left unchanged.
        if (!exportPath.toLowerCase().endsWith(".vpp")) {
            exportPath = exportPath + ".vpp";
        }
        if (!exportPath.endsWith(".vpp")) exportPath = exportPath + ".vpp";
        objExport = new File(exportPath);
        // copyDirectory signals failure by returning false, and that failure is only logged.
        if (!fu.copyDirectory(new File(projectPath), objExport)) {
            ErrorLogger.logMessage("CopyFailed make sure all paths are correct");
        }

    }

    @Override
    public boolean isEnabled(AnActionEvent e) {
        String projectPath;
        projectPath = ProjectPaths.getInstance().getProjectPath(ProjectPaths.getInstance().getCurrentProject());
        if (projectPath != null) {
            File file = new File(projectPath);
            return (file.exists());
        } else {
            return false;
        }
    }
}
