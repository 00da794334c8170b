package icons;

/**
 * An element that holds lists of elements in its properties.
 */
public interface ListOptions extends ModelOwner {
}
