/*
 * A log entry that remembers the project and component it concerns and can find that component
 * again later. resolveElement looks up the project by the stored project's name, then looks up the
 * component by the stored component's id, through the model manager reached from the log context.
 */
package icons;

public class ComponentLogEntry extends LogEntry {
    
    private Project project;
    private ComponentState element;

    public ComponentLogEntry(LogContext context, byte type, String text, 
        Project project, ComponentState element) {
        super(context, type, text);
        setProject(project);
        setElement(element);
    }

    private void setProject(Project project) {
        this.project = project;
    }

    public Project getProject() {
        return this.project;
    }

    private void setElement(ComponentState element) {
        this.element = element;
    }

    private ComponentState getElement() {
        return this.element;
    }

    /**
     * The stored project and component must both be non-null, because both are dereferenced before
     * the lookup.
     */
    public ComponentState resolveElement() {
        Project project = getProject();
        ComponentState element = getElement();
        ModelManager modelManager = getContext().getServices().getModelManager();
        ComponentState current = 
                modelManager.findComponent(modelManager.findProject(project.getProjectName()), element.getId());
        // Falls back to the component captured at construction when no current one is found.
        if (current == null) {
            current = element;
        }
        return current;
    }
}
