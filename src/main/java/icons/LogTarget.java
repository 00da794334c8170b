/*
 * Records what a log message points at as plain names, ids and addresses, not object references,
 * and looks the objects up again when asked. The constructor picks fields by the source's type. A
 * diagram gives its id; a component gives its own id plus its diagram's id; a model element gives
 * its address. Each of these also gives a project name, taken from the passed project or found
 * through the model manager. The getters find the project by that name and then the diagram,
 * component or element inside it, returning null when a step misses.
 */
package icons;

public class LogTarget {
    
    private String projectName;
    private String modelId;
    private String elementId;
    private String address;
    final NamedLogEntry owner;

    /**
     * Without a project, the project is found from the source itself.
     */
    public LogTarget(NamedLogEntry owner, Object source) {
        this(owner, null, source);
    }

    public LogTarget(NamedLogEntry owner, Project context, Object source) {
        this.owner = owner;
        Project project = null;
        if (source instanceof DiagramElement3) {
            DiagramElement3 diagram = (DiagramElement3)source;
            if (context != null) {
                project = context;
            } else {
                // The owner's context is read here, so the owner must already hold its context
                // before passing itself in.
                project = owner.getContext().getServices().getModelManager().findProjectOfDiagram(diagram);
            }
            // When no project is found, the project name stays null, but the ids are still
            // recorded.
            if (project != null) {
                setProjectName(project.getProjectName());
            }
            setModelId(diagram.getId());
            
        } else if (source instanceof ComponentState) {
            ComponentState component = (ComponentState)source;
            if (context != null) {
                project = context;
            } else {
                project = owner.getContext().getServices().getModelManager().findProjectOfComponent(component);
            }
            if (project != null) {
                setProjectName(project.getProjectName());
            }
            setElementId(component.getId());
            DiagramElement3 diagram = component.getDiagram();
            if (diagram != null) {
                setModelId(diagram.getId());
            }
            
        } else if (source instanceof ModelElement2) {
            ModelElement2 element = (ModelElement2)source;
            if (context != null) {
                project = context;
            } else {
                project = owner.getContext().getServices().getModelManager().findProjectOfElement(element);
            }
            if (project != null) {
                setProjectName(project.getProjectName());
            }
            setAddress(element.getAddress());
            
        } else if (context != null) {
            setProjectName(context.getProjectName());
        }
    }

    private void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    private String getProjectName() {
        return this.projectName;
    }

    private void setModelId(String modelId) {
        this.modelId = modelId;
    }

    private String getModelId() {
        return this.modelId;
    }

    private void setElementId(String elementId) {
        this.elementId = elementId;
    }

    private String getElementId() {
        return this.elementId;
    }

    private void setAddress(String address) {
        this.address = address;
    }

    private String getAddress() {
        return this.address;
    }

    /**
     * The project is looked up by name on every call, so the result follows the model manager's
     * current projects, not the one seen at construction.
     */
    public Project getProject() {
        return owner.getContext().getServices().getModelManager().findProject(getProjectName());
    }

    /**
     * Null when no diagram id was recorded, or when the project, its diagram project or the
     * diagram is missing.
     */
    public DiagramElement3 getModel() {
        String modelId = this.getModelId();
        if (modelId != null) {
            DiagramElement3 model = null;
            Project project = this.getProject();
            if (project != null) {
                DiagramProject diagramRepository = project.getDiagramProject();
                if (diagramRepository != null) {
                    model = diagramRepository.findDiagram(modelId);
                }
            }
            return model;
        } else {
            return null;
        }
    }

    public ComponentState getElement() {
        String elementId = this.getElementId();
        if (elementId != null) {
            ComponentState element = null;
            DiagramElement3 model = this.getModel();
            if (model != null) {
                element = model.findComponent(elementId);
            }
            // If the recorded diagram is missing or does not hold the component, the whole diagram
            // project is searched by the component id.
            if (element == null) {
                Project project = this.getProject();
                if (project != null) {
                    DiagramProject diagramRepository = project.getDiagramProject();
                    if (diagramRepository != null) {
                        element = diagramRepository.findComponent(elementId);
                    }
                }
            }
            return element;
        } else {
            return null;
        }
    }

    /**
     * Null when no address was recorded or the project or its repository is missing; otherwise
     * whatever findByAddress returns.
     */
    public ModelElement2 getModelElement() {
        String address = this.getAddress();
        if (address != null) {
            Project project = this.getProject();
            if (project != null) {
                ModelElement2 element = null;
                ModelRepository repository = project.getModelRepository();
                if (repository != null) {
                    element = repository.findByAddress(address);
                }
                return element;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
