/*
 * Wraps one entity bean's model element and derives its repository from that element on every
 * call.
 */
package icons;

/**
 * The entity bean that the code sync actions and presenters of its parts (home and remote
 * classes, finders, fields) work for: its model element, and the repository it lives in.
 */
public class EntityContext {

    private final ModelElement2 entity;

    public EntityContext(ModelElement2 entity) {
        this.entity = entity;
    }

    /** The model element of the entity bean. */
    public ModelElement2 getEntity() {
        return entity;
    }

    public ModelRepository getModelRepository() {
        // A context built with a null entity gives a null repository instead of throwing.
        return entity == null ? null : entity.getModelRepository();
    }
}
