/*
 * Checks a type name by a linear, case-sensitive search of the registry's diagram type array on
 * every call. The other methods only forward to it, isAllowed after checking the diagram itself.
 */
package icons;

/**
 * Tells whether a diagram type name is one the running edition supports: the types that
 * {@link DiagramTypeRegistry} lists. Numbering, image maps, XML export, pattern application and
 * dropping onto a diagram all ask this before they offer themselves.
 */
public final class TypeNameChecker {
	private TypeNameChecker() {
	}

	/** Whether the type name is one of the edition's diagram types. */
	public static boolean isSupported(String typeName) {
		// Null is rejected before the search, so it never reaches equals.
		if (typeName == null) {
			return false;
		}
		String[] types = DiagramTypeRegistry.getInstance().getDiagramTypes();
		for (int i = 0; i < types.length; i++) {
			if (types[i].equals(typeName)) {
				return true;
			}
		}
		return false;
	}

	/** Whether diagrams of the type get numbers written for them (every supported type). */
	public static boolean isSupportedType(String diagramType) {
		return isSupported(diagramType);
	}

	/** Whether diagrams of the type can be exported as XML (every supported type). */
	public static boolean supportsXmlExport(String diagramType) {
		return isSupported(diagramType);
	}

	/** Whether elements may be dropped onto the diagram itself: it must be editable and of a supported type. */
	public static boolean isAllowed(DiagramElement3 diagram) {
		// Short-circuits in order: a null diagram gives false without any call on it, and a
		// non-editable one skips the registry search.
		return diagram != null && diagram.isEditable() && isSupported(diagram.getDiagramType());
	}
}
