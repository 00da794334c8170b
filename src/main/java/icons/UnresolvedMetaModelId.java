/*
 * Placeholder id that looks up its element through the load session on every call instead of
 * keeping it, so each method sees whatever the session resolves at that moment. Reference
 * bookkeeping is forwarded to the element and quietly skipped while the lookup gives null;
 * addReferencedBy then reports false.
 */
package icons;

/**
 * Stands for an element by its id while a load is under way; it finds the element in the
 * repository of the load when asked.
 */
public class UnresolvedMetaModelId implements PlaceholderMetaModelId {

	private final String id;

	private final LoadSession session;

	public UnresolvedMetaModelId(String id, LoadSession session) {
		this.id = id;
		this.session = session;
	}

	public String getId() {
		return id;
	}

	/** The element of the id, or null when the repository has none. */
	public ModelElement getMetaModelElement() {
		return session.resolve(id);
	}

	public DiagramElement getMetaModelProxy() {
		ModelElement element = getMetaModelElement();
		return element == null ? null : element.getMetaModelProxy();
	}

	public boolean addReferencedBy(PropertyReference reference) {
		ModelElement element = getMetaModelElement();
		return element != null && element.addReferencedBy(reference);
	}

	public void removeReferencedBy(PropertyReference reference) {
		ModelElement element = getMetaModelElement();
		if (element != null) {
			element.removeReferencedBy(reference);
		}
	}

	/**
	 * Equal to any MetaModelId with the same id string, resolved or not. A null id equals nothing,
	 * while hashCode gives 0 for it.
	 */
	public boolean equals(Object object) {
		return object instanceof MetaModelId && id != null && id.equals(((MetaModelId) object).getId());
	}

	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	public String toString() {
		return id;
	}
}
