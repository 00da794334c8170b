/*
 * Answers questions about model types through the meta-model: each type name is first resolved
 * through the alias table, then the provider's meta-model for the resolved name is asked. Any
 * exception is logged and the answer falls back to false.
 */
package icons;

public class ModelTypeRules {
	public static boolean isConcreteModelType(final String modelType) {
		boolean concrete = false;

		try {
			ModelAliases aliases = ModelAliases.getInstance();
			String resolved = aliases.resolve(modelType);
			// If the lookup throws or returns null, the catch logs it and false is returned.
			concrete = ModelRepositoryProvider.getInstance()
					.getMetaModel(resolved).isConcrete();
		} catch (Exception exception) {
			ErrorLogger.logException(exception);
		}

		return concrete;
	}

	public static boolean canConnect(final String fromType,
			final String toType) {
		boolean allowed = false;

		try {
			ModelAliases aliases = ModelAliases.getInstance();
			String resolvedFrom = aliases.resolve(fromType);

			// A type that resolves to null gives false without querying the meta-model.
			if (resolvedFrom != null) {
				String resolvedTo = aliases.resolve(toType);

				if (resolvedTo != null) {
					allowed = ModelRepositoryProvider.getInstance()
							.getMetaModel(resolvedFrom)
							.allowsConnectionTo(resolvedTo);
				}
			}
		} catch (Exception exception) {
			ErrorLogger.logException(exception);
		}

		return allowed;
	}

	/** Whether elements of the type can be opened in an editor: the type is a concrete model type. */
	public static boolean isEditable(final String modelType) {
		return isConcreteModelType(modelType);
	}
}
