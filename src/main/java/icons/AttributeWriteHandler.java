/*
 * Write handler for attributes. It converts aggregation text to its int code, rebuilds the type
 * from the row's type and typeModifier cells, and maps unique onto the attribute's qualifier.
 * Other properties go to the inherited writer.
 */
package icons;

public class AttributeWriteHandler extends AbstractWriteHandler {
	@Override
	protected void writeProperty(String value, ModelProperty property, 
		NodeAttribute parent) {
		String propertyName = property.getName();
		if ("aggregation".equals(propertyName)) {
			int aggregation = DocumentationFormatter.parseAggregation(value);
			((IntProperty)property).setValue(aggregation);
		} else if ("type".equals(propertyName)) {
			TreeElement treeElement = parent.getParent();
			AttributeElement a = (AttributeElement)treeElement.getElement();
			NodeAttribute typeAttr = treeElement.getAttribute("type");
			// Type and modifier come from their sibling cells in the same row when present, else
			// from the attribute's current values, so editing one keeps the other; a null type
			// becomes an empty string.
			String type = typeAttr == null ? a.getTypeName()
					: typeAttr.getValue();
			NodeAttribute typeModifierAttr =treeElement.getAttribute(
					"typeModifier");
			String typeModifier = typeModifierAttr == null
				? a.getTypeModifier()
				: typeModifierAttr.getValue();
			if (type == null) {
				type = "";
			}
			AttributeTypeFormatter.setAttributeType(a, type, typeModifier);
		} else {
			super.writeProperty(value, property, parent);
		}
	}
	
	@Override
	protected void writeValue(NodeAttribute attribute,
		ModelRepository rep) {
		if ("unique".equals(attribute.getName())) {
			AttributeElement attributeElement  = (AttributeElement)
				attribute.getParent().getElement();
			boolean unique = DocumentationFormatter.parseBoolean(
				attribute.getValue());
			UmlQualifier qualifier = attributeElement
				.getQualifier();
			// A qualifier is created only to hold a false flag; with no qualifier and true,
			// nothing is written, since a missing qualifier already reads as unique.
			if (qualifier != null) {
				qualifier.setUnique(unique);
			} else if (!unique) {
				// create qualifier and make it not unique 
				qualifier = (UmlQualifier)attributeElement
					.getModelRepository().createElement(
							"Multiplicity");
				attributeElement.setQualifier(qualifier);
				qualifier.setUnique(false);
			}
		} else {
			super.writeValue(attribute, rep);
		}
	}

}
