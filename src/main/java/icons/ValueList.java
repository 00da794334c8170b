/*
 * Marks itself composite on creation, so the owning element is composed of its values.
 */
package icons;

/** The list of values (such as the allowed string values) an element owns. */
public class ValueList extends ModelElementList {
	public ValueList() {
		setComposite(true);
	}
}
