package icons;

/**
 * An element shown in a flow container that wraps a container of its own (as a sub-flow shape
 * wraps the flow it opens); the flow tree descends into the wrapped container.
 */
public interface FlowWrapper {

    /** The container this element wraps, or null when it wraps none. */
    ElementContainer getContainer();
}
