/*
 * Immutable pair of a relation object and a reference flag; the two constructors accept only a
 * Generalization or an Element2, and getRelatedElement relies on this when it casts.
 */
package icons;

/**
 * What a browser item of a related element holds: the relation (a generalization, or the view of
 * an implementation) and whether the item only refers to the element, which is owned elsewhere.
 */
public class RelationHolder {
	/**
	 * Typed as Object because it holds either kind; only the constructors set it.
	 */
	private final Object relation;
	private final boolean reference;

	public RelationHolder(Generalization generalization, boolean reference) {
		this.relation = generalization;
		this.reference = reference;
	}

	public RelationHolder(Element2 implementation, boolean reference) {
		this.relation = implementation;
		this.reference = reference;
	}

	public Object getRelation() {
		return relation;
	}

	public boolean isReference() {
		return reference;
	}

	/** The related element: the specific end of a generalization, or the element an implementation view shows. */
	public ModelElement2 getRelatedElement() {
		if (relation instanceof Generalization) {
			return ((Generalization) relation).getSpecific();
		}
		// Any relation that is not a Generalization must be an Element2, since no other
		// constructor exists.
		return ((Element2) relation).getElement();
	}

	/** The item text: the related element's name. */
	@Override
	public String toString() {
		ModelElement2 element = getRelatedElement();
		// A missing related element gives empty text rather than null.
		return element != null ? ElementNamer.nameOf(element) : ""; //$NON-NLS-1$
	}
}
