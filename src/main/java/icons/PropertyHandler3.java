/*
 * Implementations receive the template item, the target container, the data object and the build
 * context, in that order. Two methods are declared with identical parameters.
 */
package icons;

/**
 * Writes one item of a report template into the document being built: the item, the container
 * it goes to (a document part, a table or a table row), the object it is about (the project, a
 * model element, a diagram or one of their properties) and the context of the build.
 * DocumentHandlerFactory makes the handler for an item.
 */
public interface PropertyHandler3 {

	void handle(ItemType itemType, Object target, Object data, ActionContext context);

	/** Same as handle. */
	void apply(ItemType itemType, Object target, Object data, ActionContext context);
}
