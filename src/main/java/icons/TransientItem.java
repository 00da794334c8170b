package icons;

/**
 * An undo item that only matters while its group is open; it is dropped when nested composites
 * are flattened.
 */
public interface TransientItem extends UndoItem {
}
