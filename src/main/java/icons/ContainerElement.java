package icons;

/**
 * A model element that holds other model elements as its children (such as a package), so that
 * new models can be made inside it.
 */
public interface ContainerElement extends ModelElement2 {
}
