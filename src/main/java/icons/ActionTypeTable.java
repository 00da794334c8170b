/*
 * Builds a two-column property table for an action type: a type row with the model type, then one
 * row per property that has a value, each added by PropertyTable.addProperty.
 */
package icons;

/**
 * Nested table describing the action type of an action: its kind, then a row for each of its
 * properties that has a value.
 */
public class ActionTypeTable extends PropertyTable {
	public ActionTypeTable(ModelElement2 actionType, DiagramContext context) {
		super(context.labels.propertyHeader, context.labels.valueHeader);
		addText(StringEscaper.propertyLabel("type"), actionType.getModelType(), false);
		ModelProperty[] properties = actionType.toModelPropertyArray();
		// A type without properties gets a table holding only the type row.
		if (properties == null) {
			return;
		}
		for (ModelProperty property : properties) {
			Object value = property.getValueAsObject();
			// A property gets no row when its value is null or prints as an empty string, as with
			// an unset text property.
			if (value == null || "".equals(property.getValueAsString())) {
				continue;
			}
			addProperty(actionType, property, context);
		}
	}
}
