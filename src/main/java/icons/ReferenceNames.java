/*
 * Formats a name and a kind as name (kind), with the kind passed through Messages.translate. The
 * element overload prefers the nickname and falls back to getName when the nickname is null or
 * empty.
 */
package icons;

/**
 * Short descriptions of referencing diagrams and elements for tooltips and menus: the shown name
 * followed by the kind in parentheses, e.g. "Checkout (UseCaseDiagram)".
 */
public final class ReferenceNames {

	private ReferenceNames() {
	}

	public static String describe(DiagramElement3 diagram) {
		return describe(diagram.getDisplayName(), diagram.getDiagramType());
	}

	public static String describe(NamedElement element) {
		String nickname = element.getNickname();
		String name = nickname != null && nickname.length() > 0 ? nickname : element.getName();
		return describe(name, element.getModelType());
	}

	private static String describe(String name, String kind) {
		// Without a kind the name comes back unchanged, possibly null; with a kind, a null name
		// becomes empty, giving just (Kind).
		if (kind == null || kind.length() == 0) {
			return name;
		}
		return (name == null ? "" : name) + " (" + Messages.getInstance().translate(kind) + ")";
	}
}
