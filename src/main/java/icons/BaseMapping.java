/*
 * Immutable pair of strings. The constructor accepts null for either one, and the class defines no
 * equals or hashCode.
 */
package icons;

/**
 * An association between a source and a target, each named by a string (a model element id and
 * the thing it is associated with).
 */
public class BaseMapping {
	private final String source;
	private final String target;

	public BaseMapping(String source, String target) {
		this.source = source;
		this.target = target;
	}

	public String getSource() {
		return source;
	}

	public String getTarget() {
		return target;
	}
}
