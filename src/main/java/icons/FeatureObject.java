package icons;

/**
 * Something a row of a render session shows.
 */
public interface FeatureObject {
}
