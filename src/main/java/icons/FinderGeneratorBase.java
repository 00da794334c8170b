/*
 * Holds the shared inputs of a finder builder and hands out its generator, which the subclass's
 * createFinderGenerator builds on first use and which is then cached.
 */
package icons;

/**
 * Base of the builders that generate the finder methods of an entity bean: the finders' owner
 * (the bean's element, its model and the host the generation runs in), the key and options the
 * generation runs under and the kind of finder ({@code type}). Each builder makes the generator
 * of its finder ({@link #createFinderGenerator}); it is made on first use.
 */
public abstract class FinderGeneratorBase {

	protected final FinderOwner owner;

	private final EntityKey entityKey;

	private final GeneratorOptions options;

	private final char type;

	private GeneratorUnit generator;

	protected FinderGeneratorBase(ModelElement2 owner, ProjectInfo info, EntityKey key, GeneratorOptions options,
			char type) {
		// Wraps the bean element in a new owner whose host is made from null, so every builder
		// gets its own owner.
		this.owner = new FinderOwner(owner, new GeneratorHost(null));
		this.entityKey = key;
		this.options = options;
		this.type = type;
	}

	public EntityKey getEntityKey() {
		return entityKey;
	}

	public GeneratorOptions getOptions() {
		return options;
	}

	/** The generator of the finder, made by {@link #createFinderGenerator} on first use. */
	public GeneratorUnit getGenerator() {
		// Made once and reused; if createFinderGenerator returns null, it runs again on the next
		// call.
		if (generator == null) {
			generator = createFinderGenerator();
		}
		return generator;
	}

	protected abstract GeneratorUnit createFinderGenerator();
}
