/*
 * Toolbar action, plus a shared static routine, that pushes IDE sources into the model. perform
 * records the event's project, opens the model if needed and calls updateModel with the force flag
 * given at construction; ForceUpdateModelAction calls updateModel directly. updateModel picks one
 * scope in order. With IDE integration off it uses the sync wizard; when forced it uses the whole
 * project. Otherwise it syncs the selected classes and packages, then the selected files, and
 * finally falls back to the module or the whole project.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiPackage;

import java.util.ArrayList;
import java.util.Collection;

public class UpdateModelAction extends ToolbarAction {
    /**
     * Fixed for each instance. When true and IDE integration is on, every perform syncs the whole
     * project without looking at the selection.
     */
    private final boolean force;

    @Override
    protected String getText() {
        return Messages.getInstance().get("Update to {0}", new String[] {Product.getName()});
    }

    public UpdateModelAction(boolean force) {
        super("icons/VPUML/toolbar/UpdateModel.png");
        this.force = force;
    }

    @Override
    public void perform(AnActionEvent event) {
        try {
            Project project = (Project) event.getDataContext().getData("project");
            ProjectLocator.getInstance().setProject(project);

            if (!Workspace.getInstance().isStarted()) {
                OpenModelAction om = new OpenModelAction();
                if (om.isEnabled(event)) {
                    om.perform(event);
                }
            }

            DiagramController controller = AppContext3.getInstance().getDiagramContext().getController();
            updateModel(project, event, controller, force);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        return Workspace.getInstance().isConnected() ? true : false;
    }

    public static void updateModel(Project project, AnActionEvent event, DiagramController controller, boolean force) {

        // Without IDE integration the selection is ignored. The sync wizard runs if it can;
        // otherwise the not-synced message is shown, and the method then returns.
        if (!Features.ideIntegration) {
            SyncWizard wiz = new SyncWizard();
            if (wiz.canRun()) {
                wiz.init(event);
                wiz.run(project);
            } else {
                MessageDisplay.show(ProjectPaths.getInstance().getNotSyncedMessage());
            }
            return;
        }


        if (force) {
            // A forced update always syncs the whole project and returns before the module or
            // selection is read.
            controller.syncProject(project, ProjectLocator.getInstance().getCurrentProject(), true);
            return;
        }

        Module module = null;
        // If reading the module fails, a warning is logged and module stays null. The fallback and
        // .iml handling then act as if no module were selected.
        try {
            module = (Module) event.getDataContext().getData("module");
        } catch (Exception e) {
            ErrorLogger.warn(e);
        }
        //get array of project files selected
        VirtualFile[] vFiles = ProjectPaths.getInstance().getFiles(event);
        // Selected elements are split into classes and packages. Any other kind is logged as an
        // error and skipped, and a null array counts as empty.
        PsiElement[] elements = ProjectPaths.getInstance().getElements(event);
        Collection classes = new ArrayList();
        Collection packages = new ArrayList();

        int length = elements != null ? elements.length : 0;
        for (int i = 0; i < length; i++) {
            PsiElement element = elements[i];
            if (element instanceof PsiClass) {
                classes.add(element);
            } else if (element instanceof PsiPackage) {
                packages.add(element);
            } else {
                ErrorLogger.error("Unknown element on selection: " + element);
            }
        }

        boolean syncProjectElement = true;
        // Selected elements take priority over selected files: if any class or package is
        // selected, the file list is not examined. Classes are synced before packages, each group
        // in one call.
        if (classes.size() > 0 || packages.size() > 0) {
            syncProjectElement = false;
            if (classes.size() > 0) {
                controller.syncClasses(
                        classes.toArray(), ProjectLocator.getInstance().getCurrentProject(), true);
            }
            if (packages.size() > 0) {
                controller.syncObjects(
                        packages.toArray(), ProjectLocator.getInstance().getCurrentProject(), true);
            }

        } else if (vFiles != null && vFiles.length > 0) {
            // Each file is matched by its lower-cased extension. A .java file syncs its classes, a
            // .vpd file syncs the whole project and ends the loop, and a .iml file syncs the
            // module when one is known. Other files are ignored.
            length = vFiles != null ? vFiles.length : 0;
            for (int i = 0; i < length; i++) {
                VirtualFile vFile = vFiles[i];
                // Lower-casing the path first means a file named Foo.JAVA also matches. The
                // PsiFile must be a PsiJavaFile, or the file is skipped and the flag stays
                // unchanged.
                if (vFile.getPath().toLowerCase().endsWith(".java")) {
                    PsiFile psiFile = PsiManager.getInstance(project).findFile(vFile);
                    if (psiFile instanceof PsiJavaFile) {
                        syncProjectElement = false;
                        controller.syncClasses(((PsiJavaFile) psiFile).getClasses(), ProjectLocator.getInstance().getCurrentProject(), true);
                    }
                } else if (vFile.getPath().toLowerCase().endsWith(".vpd")) {
                    controller.syncProject(project, ProjectLocator.getInstance().getCurrentProject(), true);
                    syncProjectElement = false;
                    // Stops the loop so that files after the .vpd are not synced separately. Syncs
                    // already made for earlier .java or .iml files remain.
                    break;
                } else if (vFile.getPath().toLowerCase().endsWith(".iml") && null != module) {
                    syncProjectElement = false;
                    controller.syncObjects(new Object[] {module}, ProjectLocator.getInstance().getCurrentProject(), true);
                }
            }
        }
        // The flag is still true when nothing was selected or no file had a handled type. The
        // module is preferred over the whole project; for example, selecting only a text file
        // syncs the module if one is known.
        if (syncProjectElement) {
            if (null != module) {
                controller.syncObjects(new Object[] {module}, ProjectLocator.getInstance().getCurrentProject(), true);
            } else {
                controller.syncProject(project, ProjectLocator.getInstance().getCurrentProject(), true);
            }
        }
    }
}
