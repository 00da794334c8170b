/*
 * Gives one entry point for labelling any value: diagram elements go to the overridable element
 * overload, other values to toString, and null to an empty string.
 */
package icons;

/**
 * Labels model elements by their display name (nickname, else name); other values by their
 * text. Subclasses add marks to the labels of particular elements.
 */
public class ElementLabelProvider implements LabelRenderer {

	public String getLabel(DiagramElement element) {
		return DisplayNames.getDisplayName(element);
	}

	public String getLabel(Object value) {
		if (value instanceof DiagramElement) {
			// Dispatching here lets subclasses override only the element overload and still cover
			// both entry points.
			return getLabel((DiagramElement) value);
		}
		return value == null ? "" : value.toString();
	}
}
