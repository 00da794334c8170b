/*
 * Migrates stored shape and element records by adding a true hasFormat flag to their JSON data.
 * convert and convertElements both fetch the records of the given types and pass each data string
 * through convertData. Only records that convertData changed are saved, so records that already
 * carry the flag are left untouched and a second run saves nothing.
 */
package icons;

/**
 * Keeps the look of elements that were drawn with the built-in formatting of their type once
 * that formatting became the project's default formatting: a shape or element of the given types
 * that has no "hasFormat" member gets "hasFormat" true, so it keeps the format it stores instead
 * of taking the project defaults. Records changed are saved and logged.
 */
public final class MindMapNodeConverter {

	static final String HAS_FORMAT = "hasFormat";

	private MindMapNodeConverter() {
	}

	/** Converts the shapes of the given types in every diagram. */
	public static void convert(Transaction transaction, ConversionLog log, String[] shapeTypes) {
		ShapeRecord[] shapes = transaction.getShapes().findByTypes(shapeTypes);
		// A null lookup result means there is nothing to convert and nothing is saved.
		if (shapes == null) {
			return;
		}
		for (ShapeRecord shape : shapes) {
			String data = convertData(shape.getData());
			if (data != null) {
				// The new data is set on the record before the save, so the save writes the
				// converted text.
				shape.setData(data);
				ProjectMigration.saveShape(transaction, shape, log);
			}
		}
	}

	/** Converts the model elements of the given types. */
	public static void convertElements(Transaction transaction, ConversionLog log, String[] elementTypes) {
		ElementRecord[] elements = transaction.getElements().findByTypes(elementTypes);
		if (elements == null) {
			return;
		}
		for (ElementRecord element : elements) {
			String data = convertData(element.getData());
			if (data != null) {
				element.setData(data);
				ProjectMigration.saveElement(transaction, element, log);
			}
		}
	}

	/** The converted JSON text, or null when the text is empty or needs no change. */
	static String convertData(String data) {
		if (data == null || data.length() == 0) {
			return null;
		}
		JsonObject object = ProjectMigration.parseJson(data);
		// Data that does not parse, and data that already has the member with either value, are
		// both skipped; an existing false is kept as it is.
		if (object == null || object.has(HAS_FORMAT)) {
			return null;
		}
		ProjectMigration.setBooleanProperty(object, HAS_FORMAT, true);
		return ProjectMigration.toJson(object);
	}
}
