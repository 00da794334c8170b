/*
 * Builds the label from the target's kind. Diagrams are checked first, then model elements by the
 * display name of their model type, and both are translated through Messages.
 */
package icons;

/**
 * Labels of the menu items that open the specification (properties) of a model element or
 * diagram.
 */
public final class SpecLabels {
	private SpecLabels() {
	}

	/**
	 * "Open Specification..." naming what it opens: "Open Class Specification..." for a class,
	 * "Open Diagram Specification..." for a diagram; the plain label for anything else.
	 */
	public static String openSpecLabel(Messages messages, Object target) {
		String type = null;
		if (target instanceof DiagramElement3) {
			type = "Diagram";
		} else if (target instanceof ModelElement2) {
			type = DiagramUtil.getDisplayName(((ModelElement2) target).getModelType());
		}
		// A null or empty display name gives the plain label, as does any other target, null
		// included.
		if (type == null || type.length() == 0) {
			return messages.get("Open Specification...");
		}
		return messages.format("Open {0} Specification...", messages.get(type));
	}
}
