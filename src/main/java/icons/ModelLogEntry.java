/*
 * A log entry tied to a project and a diagram that can find the diagram again later. resolveModel
 * looks up the project by the stored project's name and the diagram by the stored diagram's id,
 * through the model manager from the log context.
 */
package icons;

public class ModelLogEntry extends LogEntry {
    
    private Project project;
    private DiagramElement3 model;

    public ModelLogEntry(LogContext context, byte type, String text, 
        Project project, DiagramElement3 model) {
        super(context, type, text);
        setProject(project);
        setModel(model);
    }

    private void setProject(Project project) {
        this.project = project;
    }

    public Project getProject() {
        return this.project;
    }

    private void setModel(DiagramElement3 model) {
        this.model = model;
    }

    private DiagramElement3 getModel() {
        return this.model;
    }

    /**
     * The stored project and diagram must both be non-null, because each is dereferenced before
     * the lookup.
     */
    public DiagramElement3 resolveModel() {
        Project project = getProject();
        DiagramElement3 model = getModel();
        ModelManager modelManager = getContext().getServices().getModelManager();
        DiagramElement3 current = 
                modelManager.findDiagram(modelManager.findProject(project.getProjectName()), model.getId());
        // If the lookup finds nothing, the diagram captured at construction is returned.
        if (current == null) {
            current = model;
        }
        return current;
    }
}
