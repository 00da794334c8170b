package icons;

/**
 * The source a sequence of a report template is rendered from (a diagram or shape scope, a chain
 * of connections). The numbers given to the items of the sequence continue the number of its
 * scope element.
 */
public interface RenderInvoker {
	/** The element whose number the items' numbers continue, or null for none. */
	Object getScopeElement();
}
