package icons;

/**
 * What a report template node is set to act on (see {@link NullHandler#setTarget}); the node
 * keeps it for its owner to read back.
 */
public interface HandlerTarget {
}
