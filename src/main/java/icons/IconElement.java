/*
 * Holds an icon name and an alignment that callers set. iconFor returns the name when one is set;
 * otherwise it asks BpmnIconFactory's shared instance for the label of the element's model type.
 */
package icons;

/**
 * The icon of a model element as written into a generated document: the icon of the given
 * name, or the icon of the element's type when none is named, placed to one side of the text.
 */
public class IconElement {

	private String icon;
	private String iconAlignment;

	/** The name of the icon; null for the icon of the element's type. */
	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/** "left", "center" or "right"; null for the document's placement. */
	public String getIconAlignment() {
		return iconAlignment;
	}

	public void setIconAlignment(String iconAlignment) {
		this.iconAlignment = iconAlignment;
	}

	/** The icon to draw for the element: the named one, else the element type's. */
	public String iconFor(ModelElement2 element) {
		// A null element returns the icon field as it is, which is null when no name was set.
		if (icon != null || element == null) {
			return icon;
		}
		return BpmnIconFactory.getInstance().getLabel(element.getModelType());
	}
}
