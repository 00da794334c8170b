package icons;

/**
 * Marks the writers of relationships between use cases (include, extend).
 */
public interface UseCaseRelationship {
}
