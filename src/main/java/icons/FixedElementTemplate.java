/*
 * Element template with a label that is fixed at construction and returned unchanged.
 */
package icons;

/**
 * A template of Repeat Create that names itself with a label of its own.
 */
public class FixedElementTemplate extends ElementTemplate {
	private final String label;

	public FixedElementTemplate(ElementSpec type, Element2 element, String label) {
		super(type, element);
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
