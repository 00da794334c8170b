package icons;

/**
 * A dependency that exposes a capability or service ("Expose") or files an element under a
 * category ("Categorization"); the two differ only by stereotype.
 */
public interface ExposeElement extends ModelElement2 {

	/** The stereotypes; with create false, null when the element has none. */
	StereotypeHolder getExposeStereotypes(boolean create);
}
