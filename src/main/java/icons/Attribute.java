/*
 * Interface that combines the model-element and owner views with the aggregation and implied
 * queries; AttributeElement implements it.
 */
package icons;

/**
 * An attribute of a classifier as the exporters and the code model see it: its aggregation kind
 * and whether it is implied (made for another element, such as an association end, rather than
 * declared). {@link AttributeElement} is the model's attribute.
 */
public interface Attribute extends ModelElement2, OwnerElement {
	/** The aggregation kind (none, shared or composite) as its code. */
	int getAggregation();

	boolean isImplied();
}
