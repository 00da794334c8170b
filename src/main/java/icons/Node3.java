package icons;

/**
 * A node of a model read from XML (made by a ModelFactory2).
 */
public interface Node3 {
}
