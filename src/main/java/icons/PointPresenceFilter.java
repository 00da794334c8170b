/*
 * A report condition that passes a source to its children depending on whether the source's
 * element has items in one collection property. It uses PointListBlock's elementOf and itemsOf.
 */
package icons;

/**
 * Lets the source through to the children depending on whether its element holds items in a
 * collection property (e.g. whether a note has points). With hasPoint unset or true the children
 * run only when there are items; with false only when there are none.
 */
public class PointPresenceFilter extends Condition2 {

	private final String property;
	private Boolean hasPoint;

	public PointPresenceFilter(String property) {
		this.property = property;
	}

	public Boolean getHasPoint() {
		return hasPoint;
	}

	public void setHasPoint(Boolean hasPoint) {
		this.hasPoint = hasPoint;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ModelElement2 element = PointListBlock.elementOf(source);
		// A source with no element, or an element with no such collection, counts as having no
		// items.
		ModelElement2[] items = element == null ? null : PointListBlock.itemsOf(element, property);
		boolean present = items != null && items.length > 0;
		// Example: hasPoint null or TRUE forwards only when items are present; FALSE forwards only
		// when they are absent.
		if (present == !Boolean.FALSE.equals(hasPoint)) {
			forward(out, source, context, sink);
		}
	}
}
