/*
 * Stereotype and base-type rule with a visibility that can change; matching needs an equal
 * stereotype, and a blank base type matches any type.
 */
package icons;

/**
 * Whether the elements of a stereotype (and of a base model type) are listed by a report
 * template. The stereotype name "&lt;&lt;No stereotype&gt;&gt;" stands for elements without one.
 */
public class FilterRule {

	private final String stereotype;
	private final String baseType;
	private boolean visible;

	public FilterRule(String stereotype, String baseType, boolean visible) {
		this.stereotype = stereotype;
		this.baseType = baseType;
		this.visible = visible;
	}

	public String getStereotype() {
		return stereotype;
	}

	/** The model type the rule is for; null for every type. */
	public String getBaseType() {
		return baseType;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** Whether the rule is for the stereotype on the base type. */
	public boolean matches(String stereotypeName, String type) {
		// A null or empty base type matches every type: rule ("Entity", null) matches ("Entity",
		// "Class"), while ("Entity", "Class") rejects ("Entity", "Interface"); a rule with a null
		// stereotype matches nothing.
		return stereotype != null && stereotype.equals(stereotypeName) && (baseType == null || baseType.length() == 0 || baseType.equals(type));
	}
}
