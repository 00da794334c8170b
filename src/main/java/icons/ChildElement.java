package icons;

/**
 * An element listed under a parent as one of its ordered items, which may hold items of its own
 * (e.g. a test step, see {@link ParentElement#getItemSet()}).
 */
public interface ChildElement extends ModelElement2 {

	/** The items nested under this one. */
	ChildElementSet getChildSet();
}
