/*
 * A static utility that cannot be instantiated. All of the mapping is done by
 * ElementExporter.localize, which it calls.
 */
package icons;

/**
 * Writes model ids in exported documents the way the export settings map them (see
 * {@link ElementExporter#localize}).
 */
public final class ModelIdFormatter {

	private ModelIdFormatter() {
	}

	/** The id as the export shows it; null for a null id. */
	public static String localize(String id, ExportContext context) {
		return ElementExporter.localize(id, context);
	}
}
