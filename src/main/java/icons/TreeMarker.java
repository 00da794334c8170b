package icons;

/**
 * Marks a model tree node that stands for the project itself (the top of the element tree), so
 * that tree code can tell it from the element nodes beneath it.
 */
public interface TreeMarker {
}
