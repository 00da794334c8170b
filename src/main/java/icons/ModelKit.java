/*
 * A singleton that holds one ClassNameRegistry, made eagerly, so every caller of getCreators
 * shares and fills the same registry.
 */
package icons;

/**
 * The shared kit of the model's element classes: the registry that names, for each model type,
 * the class its elements are made of (filled once by {@link CreatorInitializer#initCreators()}).
 */
public final class ModelKit {
	private static final ModelKit INSTANCE = new ModelKit();

	/**
	 * The field is final but the registry is mutable: callers add entries to this object and never
	 * replace it.
	 */
	private final ClassNameRegistry creators = new ClassNameRegistry();

	private ModelKit() {
	}

	public static ModelKit getInstance() {
		return INSTANCE;
	}

	/** The registry of the classes that make the elements of each model type. */
	public ClassNameRegistry getCreators() {
		return creators;
	}
}
