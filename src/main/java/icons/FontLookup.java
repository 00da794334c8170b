/*
 * Scans the repository's font model elements for the first one whose baseType property matches,
 * and turns its fontName, fontSize and fontStyle properties into a FontSpec, creating the element
 * first when asked to.
 */
package icons;

/**
 * Finds the font that a project sets for a kind of element: the project's element font models
 * ("ProjectElementFontModel") keep, under their "baseType", the font name, style and size.
 */
public class FontLookup {
	private static final String FONT_MODEL = "ProjectElementFontModel";

	private FontLookup() {
	}

	/**
	 * The font set for baseType, or null when the project sets none. With create true, a missing
	 * entry is made first, with the default font.
	 */
	public static FontSpec findFont(ModelRepository repository, String baseType, boolean create) {
		if (repository == null || baseType == null) {
			return null;
		}
		ModelElement2[] models = repository.getElementsOfType(FONT_MODEL);
		for (int i = 0; i < models.length; i++) {
			ModelElement2 model = models[i];
			// The first matching element wins when several share a baseType; the comparison is
			// exact and case-sensitive.
			if (baseType.equals(model.getModelPropertyAsString("baseType"))) {
				return toFont(model);
			}
		}
		if (create) {
			// A new entry gets only a name and a style, so toFont reads fontSize as whatever
			// getModelPropertyAsInt gives for an unset property.
			ModelElement2 model = repository.createElement(FONT_MODEL, true);
			model.setModelPropertyAsString("baseType", baseType);
			model.setModelPropertyAsString("fontName", FontState.DEFAULT_FONT_NAME);
			model.setModelPropertyAsInt("fontStyle", FontState.DEFAULT_FONT_STYLE);
			return toFont(model);
		}
		return null;
	}

	private static FontSpec toFont(ModelElement2 model) {
		String name = model.getModelPropertyAsString("fontName");
		// An element without a font name counts as no font, even when its baseType matches.
		if (name == null) {
			return null;
		}
		return new FontSpec(name, model.getModelPropertyAsInt("fontSize"), model.getModelPropertyAsInt("fontStyle"));
	}
}
