/*
 * Points to a model element by its project, the project's dR() value, an owner id and an element
 * id, without holding the element itself. resolve() finds the element again only while the project
 * still returns the same dR() object, going through the owner diagram and its factory. equals
 * compares the project and key by identity and the ids by value.
 */
package icons;

/**
 * 引用
 */
public class ModelReference {

    private final ProjectModel model;
    private final ModelRepository modelKey;
    private final String ownerId;
    private final String id;

    public ModelReference(ComponentFactory2 componentFactory) {
        this(componentFactory.b());
    }

    /**
     * A null repository gives a null model and key, so resolve() always returns null for such a
     * reference.
     */
    public ModelReference(ModelSource widget) {
        this(widget.getModelRepository() != null ? widget.getModelRepository().m() : null,
                widget.a(), widget.getId());
    }

    /**
     * Captures dR() once; resolve() later compares it with the project's current value by
     * identity.
     */
    private ModelReference(ProjectModel project, String s, String id2) {
        model = project;
        modelKey = project != null ? project.dR() : null;
        ownerId = s;
        id = id2;
    }

    /**
     * Returns null when the model is missing or its dR() is no longer the captured object.
     * Otherwise the owner comes from dS().e(ownerId); a factory from a(false) whose own id matches
     * is returned as is, and any other id goes to a(id, true).
     */
    public ComponentFactory2 resolve() {
        if (model != null && modelKey != null && model.dR() == modelKey) {
            WireframeDiagramBase diagram = (WireframeDiagramBase) model.dS().e(ownerId);

            if (diagram != null) {
                ComponentFactory2 factory = diagram.a(false);
                if (factory != null) {
                    if (factory.b().getId().equals(id)) {
                        return factory;
                    }
                    return factory.a(id, true);
                }
            }
        }

        return null;
    }

    public ProjectModel getModel() {
        return model;
    }

    public ModelRepository getModelKey() {
        return modelKey;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getId() {
        return id;
    }

    /**
     * An identical object is equal at once; otherwise the model and key compare by identity and
     * the ids by value.
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        }

        if (!(obj instanceof ModelReference)) {
            return false;
        }

        ModelReference ref = (ModelReference) obj;
        return  getModel() == ref.getModel() &&
                getModelKey() == ref.getModelKey() &&
                sameString(getOwnerId(), ref.getOwnerId()) &&
                sameString(getId(), ref.getId());
    }

    /**
     * Two nulls count as equal, and a single null is never equal to a string.
     */
    private boolean sameString(String str1, String str2) {
        return str1 == str2 || str1 != null && str1.equals(str2);
    }

}
