package icons;

/**
 * An object of a diagram that can be dragged in the model tree (a diagram, or a shape of one): it
 * may be dropped under any element.
 */
public interface DiagramObject {
}
