/*
 * Builds a two-column property table for one definition, with a row for each property whose value
 * is neither null nor prints as an empty string.
 */
package icons;

/**
 * Nested table describing one tagged value definition of an element: a row for each of the
 * definition's properties that has a value.
 */
public class TaggedValueRow extends PropertyTable {
	public TaggedValueRow(ModelElement2 definition, DiagramContext context) {
		super(context.labels.propertyHeader, context.labels.valueHeader);
		ModelProperty[] properties = definition.toModelPropertyArray();
		if (properties == null) {
			return;
		}
		for (ModelProperty property : properties) {
			Object value = property.getValueAsObject();
			// Both checks are needed, because a non-null value can still print as ""; such
			// properties get no row.
			if (value == null || "".equals(property.getValueAsString())) {
				continue;
			}
			addProperty(definition, property, context);
		}
	}
}
