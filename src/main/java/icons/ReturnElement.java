package icons;

/**
 * The return of a method as an item of the code model: the method links it as its owner
 * classifier, apart from its parameters.
 */
public interface ReturnElement extends OwnerClassifier, ModelItem {
}
