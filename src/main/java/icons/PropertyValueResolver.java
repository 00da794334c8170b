/*
 * Subclasses supply the label-to-property map. getValue routes through resolveValue, which handles
 * "Model ID" itself and otherwise looks up the property name for the attribute's name and reads it
 * as text. A subclass can therefore override either step.
 */
package icons;

import java.util.Map;

/**
 * Reads the values of an element for the attributes of an imported or exported template (such
 * as a spreadsheet column). Each resolver names, by template label, the model properties it reads
 * ({@link #getPropertyNameMap}); by default an attribute gives the text of the property of its
 * name ("Model ID" gives the element id).
 */
public abstract class PropertyValueResolver {

	/** The model property read for each template label. */
	protected abstract Map getPropertyNameMap();

	/** The model property read for the template label (the label itself when it names no other). */
	public String getPropertyName(String label) {
		// A null label gives null without consulting the map, and a label missing from the map
		// falls back to itself: for example, "Name" reads property "Name".
		Object name = label == null ? null : getPropertyNameMap().get(label);
		return name != null ? name.toString() : label;
	}

	/** The value of the attribute for the element, as text; null when the element has none. */
	public String getValue(NodeAttribute attr, ModelElement me, String templateTool, ModelRepository rep) {
		return resolveValue(attr, me, templateTool, rep);
	}

	/** The text of the element's property named by the attribute; "Model ID" gives the element id. */
	protected String resolveValue(NodeAttribute attr, ModelElement me, String templateTool, ModelRepository rep) {
		String name = attr.getName();
		if ("Model ID".equals(name)) {
			return me.getId();
		}
		return me.getModelPropertyAsString(getPropertyName(name));
	}
}
