package icons;

/**
 * An element of a flow diagram that holds others: the containers nested in it, the wrappers of
 * the elements it shows, and the selection made inside it.
 */
public interface ElementContainer {

    /** The selection made inside the container, or null. */
    Selection getSelection();

    /** The containers nested directly in this one, or null for none. */
    ElementContainer[] getChildContainers();

    /** The wrappers of the elements shown directly in the container, or null for none. */
    FlowWrapper[] getWrappers();
}
