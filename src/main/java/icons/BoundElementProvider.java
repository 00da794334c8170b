/*
 * Supplies the element a form's binding edits, asked for anew on each use.
 */
package icons;

/**
 * Gives the element a form's binding edits, read each time it is needed, so the binding follows
 * the element the form shows (null while the form shows none).
 */
public interface BoundElementProvider {
	ModelElement2 getElement();
}
