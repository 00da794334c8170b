/*
 * Single toolbar action that moves the workspace through its life cycle. A workspace that has not
 * started is started, one that has started but is not loaded is loaded, and a loaded one is
 * unloaded. The icon comes from IconLoader's default and the action is always enabled.
 * toggleProject makes the same three-way choice for a project passed in directly instead of one
 * taken from an event.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import javax.swing.ImageIcon;

/**
 * Starts, loads or unloads the workspace.
 *
 */
public class StartUnloadAction extends ToolbarAction {
    public StartUnloadAction() {
    }

    @Override
    protected String getText() {
        // The label depends only on isLoaded. A workspace that has started but is not loaded
        // therefore still shows "Start", and perform then loads it.
        if (!Workspace.getInstance().isLoaded()) {
            return Messages.getInstance().get("Start {0}", new String[] {Product.getName()});
        }

        return Messages.getInstance().get("Unload {0}", new String[] {Product.getName()});
    }

    @Override
    public ImageIcon getIcon() {
        return IconLoader.getDefaultIcon();
    }

    @Override
    public void perform(AnActionEvent event) {

        Workspace w = Workspace.getInstance();

        // The project from the event is recorded in ProjectLocator before any workspace call.
        Project project = (Project) event.getDataContext().getData("project");

        ProjectLocator.getInstance().setProject(project);

        if (!w.isStarted()) {
            w.start(project);
        } else if (!w.isLoaded()) {
            w.load(project);
        } else {
            // Unload runs while ModelLock is held; the finally block releases the lock even if
            // unload throws.
            ModelLock.lock();
            try {
                w.unload(project);
            } finally {
                ModelLock.unlock();
            }
        }
    }

    /**
     * Uses the same start, load or unload sequence and the same locking as perform, for callers
     * that have a Project but no action event.
     */
    public void toggleProject(Project project) {
        Workspace w = Workspace.getInstance();

        ProjectLocator.getInstance().setProject(project);

        if (!w.isStarted()) {
            w.start(project);
        } else if (!w.isLoaded()) {
            w.load(project);
        } else {
            ModelLock.lock();
            try {
                w.unload(project);
            } finally {
                ModelLock.unlock();
            }
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        return true;
    }
}
