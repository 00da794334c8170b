/*
 * Runs inside a migration transaction. It scans the records of type "Stereotype" and returns when
 * one has the same name and the same stored base type. Otherwise it creates a record through
 * ProjectMigration, writes the base type into its JSON content, commits it and logs the addition.
 * A stereotype of the same name under another base type does not count as a match.
 */
package icons;

/**
 * Migration helper that adds a stereotype to a project's records: a "Stereotype" element of the
 * name for the base model type (e.g. "UseCase"), unless the project already has one.
 */
final class StereotypeUpgrader {

	private static final String STEREOTYPE_TYPE = "Stereotype";

	private StereotypeUpgrader() {
	}

	/**
	 * Makes sure the project holds a stereotype of the name for the base type; a new one is stored
	 * and noted in the log. An existing stereotype of that name and base type is left as it is.
	 */
	static void applyStereotype(Transaction transaction, ConversionLog log, String name, String baseType) {
		ElementRecord[] stereotypes = transaction.getElements().findByType(STEREOTYPE_TYPE);
		for (ElementRecord record : stereotypes) {
			// Records with no stored base type never match, because baseType.equals(null) is
			// false; name and baseType must not be null.
			if (name.equals(record.getName()) && baseType.equals(baseTypeOf(record))) {
				return;
			}
		}
		ElementRecord stereotype = ProjectMigration.createElement(transaction, null, STEREOTYPE_TYPE, name);
		// The content is parsed, changed and written back before the commit, so the committed
		// record carries the base type.
		JsonObject content = ProjectMigration.parseModel(stereotype.getContent());
		ProjectMigration.setStringProperty(content, Stereotype.BASE_TYPE_PROPERTY, baseType);
		stereotype.setContent(ProjectMigration.toJson(content));
		ProjectMigration.commitElement(transaction, stereotype, log);
		log.log("Added stereotype " + name + " for " + baseType);
	}

	/** The base type stored in a stereotype record's content, or null. */
	private static String baseTypeOf(ElementRecord record) {
		JsonObject content = ProjectMigration.parseModel(record.getContent());
		JsonPrimitive value = content == null ? null : content.getProperty(Stereotype.BASE_TYPE_PROPERTY);
		return value == null ? null : value.getString();
	}
}
