package icons;

/**
 * The parser that builds a syntax tree of {@link TreeNode3}s; each node remembers it.
 */
public interface NodeParent {
}
