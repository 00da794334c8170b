/*
 * Holds the element id, property name and target id from construction. apply resolves both ids in
 * the same repository and writes the target as an element-valued property.
 */
package icons;

/**
 * A teamwork change of a property of an element that refers to another element: applying it
 * points the property at the element of the target id (a null target id clears it).
 */
public class PropertyRuleChange {

	private final String elementId;
	private final String propertyName;
	private final String targetId;

	public PropertyRuleChange(String elementId, String propertyName, String targetId) {
		this.elementId = elementId;
		this.propertyName = propertyName;
		this.targetId = targetId;
	}

	public String getElementId() {
		return elementId;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getTargetId() {
		return targetId;
	}

	/**
	 * Points the property at the target; skipped when the element is missing or cannot be
	 * changed, or when a target id is given but that element is missing.
	 */
	public void apply(ChangeContext ctx) {
		ModelRepository repository = ctx.getRepository();
		ModelElement2 element = repository.findModel(elementId);
		// A missing or locked element stops here, before the target is looked up.
		if (element == null || !element.canModify()) {
			return;
		}
		// A null target id skips the lookup and clears the property. An id that resolves to
		// nothing leaves the property unchanged instead of clearing it.
		ModelElement2 target = targetId == null ? null : repository.findModel(targetId);
		if (targetId != null && target == null) {
			return;
		}
		element.setModelPropertyAsMetaModelElement(propertyName, target);
	}
}
