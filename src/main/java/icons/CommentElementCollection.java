/*
 * Makes a model element list composite as soon as it is constructed.
 */
package icons;

/** The comments owned by a model element (its composite "comments" property). */
public class CommentElementCollection extends ModelElementList {

	public CommentElementCollection() {
		setComposite(true);
	}
}
