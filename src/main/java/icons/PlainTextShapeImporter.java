package icons;

/**
 * Importer of Visio shapes containing text that always reads the name from the shape itself
 * and imports its child shapes as shapes of their own.
 *
 */
public class PlainTextShapeImporter extends TextShapeImporter {

	/**
	 * The name is always taken from the text, and every child becomes its own shape.
	 */
	@Override
	protected boolean useNameOnly() {
		return false;
	}
}
