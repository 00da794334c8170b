package icons;

/**
 * The stored state of a part of a drawn shape (a path, a gradient, an empty part...), kept in a
 * style model for undo and syncing; the shape node adapter of the part fills it.
 */
public interface NodeState {
}
