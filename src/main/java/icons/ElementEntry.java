package icons;

/**
 * An entry found when an element's relations are searched (e.g. the far end of a relationship):
 * it refers to the element that the relation leads to.
 */
public interface ElementEntry extends ModelElement2 {

	/** The reference from this entry to the element it leads to. */
	ElementReference getReference();
}
