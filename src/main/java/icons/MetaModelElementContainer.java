/*
 * Keeps model elements as children of one repository root element of type MODEL_TYPE. Callers
 * first get the container through of(), which can create that root on demand. After that, adding,
 * removing, testing and listing all work on the root's child list. An element belongs to the
 * container exactly when its parent is that root. holderIn applies the same find-or-create step to
 * a typed child under any owner element.
 */
package icons;

/**
 * Where a project keeps the model elements of its wireframe states: a root element of the
 * repository ("ModelElementContainer") whose children they are, so they are saved with the
 * project and found again by every model root of it.
 */
public class MetaModelElementContainer {

	public static final String MODEL_TYPE = "ModelElementContainer";

	/**
	 * The root element whose direct children are the contained elements; it never changes after
	 * construction.
	 */
	private final ModelElement holder;

	public MetaModelElementContainer(ModelElement holder) {
		this.holder = holder;
	}

	/** The container of the repository; made when there is none and create is true, else null. */
	public static MetaModelElementContainer of(ModelRepository repository, boolean create) {
		// With create false, getOrCreate is asked not to create, so the result is null when the
		// repository has no such root yet.
		ModelElement holder = create ? repository.getOrCreateRoot(MODEL_TYPE) : repository.getOrCreate(MODEL_TYPE, false);
		return holder == null ? null : new MetaModelElementContainer(holder);
	}

	/**
	 * The child element of the type that holds the elements of the owner (such as the rows of a
	 * wireframe menu); made when there is none and create is true, else null.
	 */
	static ModelElement holderIn(ModelElement owner, String modelType, boolean create) {
		// Only the first child of the type is used: if an owner has two such children, index 0 is
		// returned and the second is never seen here.
		if (owner.childrenCount(modelType) > 0) {
			return owner.getChildAt(modelType, 0);
		}
		return create ? owner.createChild(modelType) : null;
	}

	/** The root element holding the elements. */
	public ModelElement getHolder() {
		return holder;
	}

	/** Puts the element into the container (taking it from any other parent). */
	public void addMetaModelElement(ModelElement2 element) {
		// An element already under the holder is left alone, so adding it twice neither duplicates
		// nor moves it.
		if (element.getParent() != holder) {
			if (element.getParent() != null) {
				// Detaching from the old parent first keeps every element under a single parent.
				element.getParent().removeChild(element);
			}
			holder.addChild(element);
		}
	}

	public void removeMetaModelElement(ModelElement2 element) {
		// Elements under another parent are ignored rather than detached.
		if (element.getParent() == holder) {
			holder.removeChild(element);
		}
	}

	public boolean containsMetaModelElement(ModelElement2 element) {
		return element != null && element.getParent() == holder;
	}

	public ModelElement[] toMetaModelElementArray() {
		return holder.toChildrenArray();
	}

	public int metaModelElementCount() {
		// Builds the whole child array just to count it, so the cost grows with the number of
		// children.
		return holder.toChildrenArray().length;
	}
}
