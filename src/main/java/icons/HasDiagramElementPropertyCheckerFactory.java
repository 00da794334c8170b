/*
 * Builds a ShapePropertyFilter as the condition of the element. The base loader fills it first,
 * and the "property" attribute is applied afterwards.
 */
package icons;

/**
 * Reads a HasDiagramElementPropertyChecker element: the property (its "property" child) that the
 * shape must have a value for.
 */
public class HasDiagramElementPropertyCheckerFactory extends FilterHandlerFactory {

	@Override
	protected Condition2 createCondition() {
		return new ShapePropertyFilter();
	}

	/** The property may also be given as a "property" attribute, which wins over the child. */
	@Override
	protected void loadHandler(Condition2 condition, XmlElement element) {
		// The base load must run first so that getName below returns the child's value as the
		// fallback; with neither attribute nor child, the name keeps whatever the new filter held.
		super.loadHandler(condition, element);
		ShapePropertyFilter filter = (ShapePropertyFilter) condition;
		filter.setName(element.getAttribute("property", filter.getName()));
	}
}
