/*
 * Subclasses supply only the membership test; this level stores no elements.
 */
package icons;

/**
 * The diagram elements that count as selected for an action, as a set that can be asked whether
 * it holds an element.
 */
public abstract class SelectionModelBase {

	public abstract boolean contains(DiagramElement element);
}
