package icons;

/**
 * What a method of the code model takes its return type from (see {@link ReturnElement}); the
 * method keeps it apart from its parameters.
 */
public interface OwnerClassifier {
}
