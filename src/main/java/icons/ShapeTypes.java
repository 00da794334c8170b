/*
 * Tells, from a model type name, whether it is one of the shape editor's drawing shapes.
 */
package icons;

/**
 * The model types of the shape editor's drawing shapes ("SERectangleShape", "SEText",
 * "PenShapeEditorShape"...): they exist only as shapes on a diagram, so they are exported through
 * their diagram shape.
 */
public final class ShapeTypes {

	private ShapeTypes() {
	}

	public static boolean isShapeType(String modelType) {
		if (modelType == null) {
			return false;
		}
		if (modelType.endsWith("ShapeEditorShape")) {
			return true;
		}
		// For example, "SERectangleShape" passes because its third character 'R' is upper case,
		// while "SE" alone fails the length check and "SEtext" fails on 't'.
		return modelType.length() > 2 && modelType.startsWith("SE") && Character.isUpperCase(modelType.charAt(2));
	}
}
