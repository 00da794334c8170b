/*
 * Toggle action that opens, closes or unloads the model depending on ApplicationManager state,
 * with its label and icon switching between open and close forms. perform picks one of three
 * paths. With no model loaded it runs the unload action. With a loaded but closed model it opens
 * through the model manager, passing an OpenModelRunnable. With an open model it closes while
 * holding ModelLock. Exceptions are logged, and isEnabled always returns true.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import javax.swing.ImageIcon;

public class OpenModelAction extends ToolbarAction {
    /**
     * Each icon is loaded on first request and then cached for the life of the action.
     */
    private ImageIcon openIcon = null;
    private ImageIcon closeIcon = null;

    public OpenModelAction() {
        super("icons/sde/vpsde_eclipse_openModel.gif");        
    }

    @Override
    protected String getText() {
        if (!ApplicationManager.getInstance().isOpen()) {
            return Messages.getInstance().getMessage("Open {0}", new String[]{ModelNames.getModelName()});            
        } else {
            return Messages.getInstance().getMessage("Close {0}", new String[]{ModelNames.getModelName()});
        }
    }

    @Override
    public ImageIcon getIcon() {
        if (!ApplicationManager.getInstance().isOpen()) {
            if (openIcon==null) openIcon = ImageLoader.loadIcon("icons/sde/vpsde_eclipse_openModel.gif");
            return openIcon;
        } else {
            if (closeIcon==null) closeIcon = ImageLoader.loadIcon("icons/sde/vpsde_eclipse_closeModel.gif");
            return closeIcon;
        }
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager am;
        am = ApplicationManager.getInstance();
        try {
            Project project = (Project)e.getDataContext().getData("project");
            if (!am.isModelLoaded()) {
                StartUnloadAction unloadAction = new StartUnloadAction();
                unloadAction.perform(e);
            } else if (!am.isOpen()) {
                am.getModelManager().openModel(project, new OpenModelRunnable(this, am));
            } else {
                // The finally block releases the lock even when closeModel throws.
                ModelLock.lock();
                try {
                    am.getModelManager().closeModel(project);
                } finally {
                    ModelLock.unlock();
                }
            }

        } catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent e) {
        return true;
    }
}
