/*
 * Gives empty defaults for each notification that a Workspace sends its registered listeners, so a
 * subclass overrides only the ones it needs. None of the methods keeps state or returns a value.
 */
package icons;

/**
 * Hears the changes of the project a {@link Workspace} works on (register with
 * {@link Workspace#addWorkspaceListener}). Each method does nothing here; a listener overrides
 * those it needs.
 */
abstract class WorkspaceAdapter {

    /** The workspace now works on another model repository; old is the one before (or null). */
    public void repositoryChanged(Workspace workspace, ModelRepository old) {
    }

    /** The workspace now works on another project; old is the one before (or null). */
    public void projectChanged(Workspace workspace, DiagramProject old) {
    }

    /**
     * Like the two methods above, the project lifecycle callbacks below do nothing unless they are
     * overridden.
     */
    public void projectModified(Workspace workspace) {
    }

    public void projectSaved(Workspace workspace) {
    }

    public void projectClosing(Workspace workspace) {
    }

    public void projectOpened(Workspace workspace) {
    }

    public void projectClosed(Workspace workspace) {
    }

    public void projectReloaded(Workspace workspace) {
    }
}
