/*
 * Holds the four inputs a code-sync step needs, all fixed at construction, and leaves the actual
 * element update to subclasses. update packs the flag and settings into a request and passes it,
 * with the stored parent and source, to the one abstract method a subclass must supply. getElement
 * reaches the entity through the context and returns null when no context was given.
 */
package icons;

/**
 * A code-sync action on one class of an entity bean: the class read from the code (its source),
 * the model node it goes under, the key the sync works under (which records the elements it
 * updated) and the entity bean it belongs to. {@link #update} updates the entity's element from
 * the source through {@link #updateElement}.
 */
public abstract class ModelAction {

	private final ModelObject source;

	private final ModelNode parent;

	private final EntityKey key;

	private final EntityContext context;

	protected ModelAction(ModelObject source, ModelNode parent, EntityKey key, EntityContext context) {
		this.source = source;
		this.parent = parent;
		this.key = key;
		this.context = context;
	}

	/** The class read from the code, or null. */
	public ModelObject getModelObject() {
		return source;
	}

	/** The model element of the entity bean the action works for. */
	public ModelElement2 getElement() {
		return context == null ? null : context.getEntity();
	}

	/** The key the sync works under; it records which elements were updated. */
	public EntityKey getController() {
		return key;
	}

	/** Updates the element under the parent node from the source. */
	protected void update(boolean flag, Settings set) {
		// A new request is built on every call, and nothing from earlier calls is kept.
		updateElement(parent, source, new UpdateRequest(flag, set));
	}

	protected abstract void updateElement(ModelNode parent, ModelObject source, UpdateRequest request);
}
