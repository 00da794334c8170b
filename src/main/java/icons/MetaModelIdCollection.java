package icons;

/**
 * A collection read by the ids of its elements (e.g. a use case's actors): every
 * {@link ElementCollection} is one.
 */
public interface MetaModelIdCollection {
	/** The ids of the elements, in order. */
	MetaModelId[] toMetaModelIDArray();
}
