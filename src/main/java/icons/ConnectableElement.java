package icons;

/**
 * A model element that relationships can connect (an end of a directed relationship).
 */
public interface ConnectableElement extends ModelElement2 {
}
