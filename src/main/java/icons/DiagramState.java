package icons;

/**
 * A state of a wireframe diagram as the selection sees it: a model element kept by its id.
 * The wireframe states ({@link StateElement}) are diagram states.
 */
public interface DiagramState extends ModelElement2 {
}
