/*
 * Abstract holder for a story view's project, workspace and view key. Each is a plain field with a
 * setter and getter, the view key accessors are protected, and isReadOnly returns false unless a
 * subclass overrides it.
 */
package icons;

/**
 * Base class holding the project, workspace and view of a story view.
 */
public abstract class StoryViewBase {

    private ModelObject project;
    private ModelElement2 workspace;
    private EntityKey view;

    public void setProject(final ModelObject owner) {
        project = owner;
    }

    public ModelObject getProject() {
        return project;
    }

    public void setWorkspace(final ModelElement2 wrk) {
        workspace = wrk;
    }
    
    public ModelElement2 getWorkspace() {
        return workspace;
    }
    
    protected void setView(final EntityKey key) {
        view = key;
    }

    protected EntityKey getView() {
        return view;
    }

    public boolean isReadOnly() {
        return false;
    }

}
