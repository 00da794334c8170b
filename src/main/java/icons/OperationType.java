package icons;

/**
 * A diagram item that stands for an operation running over a stretch of its owner (e.g. an
 * activation on a lifeline); a layout model gives its vertical range.
 */
public interface OperationType extends TreeType {
}
