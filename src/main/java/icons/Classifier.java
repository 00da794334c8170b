package icons;

/**
 * A model element that classifies instances, such as a class or a use case. Exports place the
 * groups of classifiers after the other groups.
 */
public interface Classifier extends ModelElement2 {
}
