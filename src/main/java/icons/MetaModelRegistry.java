/*
 * Keeps one shared instance and stores nothing of its own. It answers each request by asking
 * ViewTypeRegistry.
 */
package icons;

/**
 * The name the diagram readers know the {@link ViewTypeRegistry} by: which view (shape) types
 * the elements of a model type can be drawn with. It keeps nothing of its own; every answer comes
 * from the one view type registry.
 */
public class MetaModelRegistry {

	private static final MetaModelRegistry INSTANCE = new MetaModelRegistry();

	public static MetaModelRegistry getInstance() {
		return INSTANCE;
	}

	private MetaModelRegistry() {
	}

	/**
	 * The view types for the model type, the usual one first (see
	 * {@link ViewTypeRegistry#getViewTypes}); null when there is none.
	 */
	public String[] getCandidateTypes(String modelType) {
		String[] types = ViewTypeRegistry.getInstance().getViewTypes(modelType);
		// An empty answer is turned into null, so callers must test for null rather than for
		// length zero.
		return types.length == 0 ? null : types;
	}
}
