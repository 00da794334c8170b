package icons;

/**
 * Marks an element writer whose elements are drawn on diagrams (collaborations, gates,
 * instance specifications...).
 */
public interface DiagramAware {
}
