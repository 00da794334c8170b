/*
 * Read handler for attributes. Its property map ties the Setter and Getter columns to hasSetter
 * and hasGetter. readValue formats aggregation, type and unique itself and leaves other properties
 * to the inherited reader.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class AttributeReadHandler extends AbstractReadHandler {
	private static final Map propertyNames = new HashMap();
	
	static {
		propertyNames.put("Setter", "hasSetter");
		propertyNames.put("Getter", "hasGetter");
		
	}
	
	@Override
	protected Map getPropertyMap() {
		return propertyNames;
	}	
	
	@Override
	protected String readValue(
		NodeAttribute attribute, ModelElement2 modelElement,
		String namePrefix, ModelRepository rep) {
		String propertyName = attribute.getName();
		if ("aggregation".equals(propertyName)) {
			return DocumentationFormatter.formatAggregation(
				((AttributeElement)modelElement).getAggregation());
		} else if ("type".equals(propertyName)) {
			AttributeElement a = (AttributeElement)modelElement;
			return AttributeTypeFormatter.attributeTypeName(a);
		} else if ("unique".equals(propertyName)) {
			UmlQualifier qualifier = ((AttributeElement)modelElement)
				.getQualifier();
			// An attribute with no qualifier counts as unique and reads as true; otherwise the
			// qualifier's own flag decides.
			boolean unique =  qualifier != null
				? qualifier.isUnique() : true;
			return DocumentationFormatter.formatBoolean(unique);
		} else {
			return super.readValue(attribute, modelElement, namePrefix,
				rep);
		}
	}
}
