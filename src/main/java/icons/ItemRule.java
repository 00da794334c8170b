/*
 * Filters elements for a report loop by comparing one property, read as a string, with a fixed
 * value. Missing values count as empty strings, so the checks never see null.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.property.IModelProperty;

/**
 * A condition an element must meet to be listed by an element loop: one of its properties
 * compared with a value ("name", "modelType" and "id" are read directly).
 */
public class ItemRule {

	public static final int EQUALS = 0;
	public static final int NOT_EQUALS = 1;
	public static final int CONTAINS = 2;
	public static final int NOT_CONTAINS = 3;

	private final String property;
	private final int operator;
	private final String value;

	public ItemRule(String property, int operator, String value) {
		this.property = property;
		this.operator = operator;
		// A null value becomes "", so a CONTAINS rule with no value matches every element.
		this.value = value == null ? "" : value;
	}

	public String getProperty() {
		return property;
	}

	public int getOperator() {
		return operator;
	}

	public String getValue() {
		return value;
	}

	public boolean matches(IModelElement element) {
		String actual = valueOf(element);
		switch (operator) {
		case NOT_EQUALS:
			return !value.equals(actual);
		case CONTAINS:
			return actual.contains(value);
		case NOT_CONTAINS:
			return !actual.contains(value);
		default:
			// Any operator not listed, including EQUALS, compares for equality. The comparisons
			// are case-sensitive: CONTAINS "Order" matches the name "PurchaseOrder" but not
			// "purchaseorder".
			return value.equals(actual);
		}
	}

	private String valueOf(IModelElement element) {
		String actual;
		if ("name".equals(property)) {
			actual = element.getName();
		} else if ("modelType".equals(property)) {
			actual = element.getModelType();
		} else if ("id".equals(property)) {
			actual = element.getId();
		} else {
			IModelProperty modelProperty = element.getModelPropertyByName(property);
			// A property the element doesn't have counts as an empty value, so NOT_CONTAINS with a
			// non-empty value matches it.
			actual = modelProperty == null ? null : modelProperty.getValueAsString();
		}
		return actual == null ? "" : actual;
	}
}
