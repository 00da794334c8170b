package icons;

/**
 * Stands for an element that is not at hand yet (only its id is known); see
 * {@link UnresolvedMetaModelId}.
 */
public interface PlaceholderMetaModelId extends MetaModelId {
}
