/*
 * Resolves the sheet or group name an export uses for a model type by asking the type's property
 * builder.
 */
package icons;

/**
 * The names under which exports group the rows of a model type (the sheet and group names).
 */
public final class ColumnNames {

	private ColumnNames() {
	}

	/** The name the type's property builder writes its rows under; the type itself by default. */
	public static String forType(String modelType) {
		PropertyProvider provider = PropertyBuilderFactory.getInstance().create(modelType);
		// Only an exporter can rename; any other provider, or none, leaves the type name as it is.
		if (provider instanceof ModelElementExporter) {
			return ((ModelElementExporter) provider).getTypeName(modelType);
		}
		return modelType;
	}
}
