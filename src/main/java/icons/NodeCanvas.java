package icons;

/**
 * The canvas as the node figures of a diagram see it (they are made on it by their node specs,
 * see {@link NodeSpec#createView}); every diagram {@link Canvas} is one.
 */
public interface NodeCanvas {
}
