package v;

/**
 * An element of a docking layout (an item or a shape) as the view that shows it is compared
 * with it (see DefaultGuideAcceptor).
 */
public interface ModelElement {
}
