package icons;

/**
 * The tree that owns labelled entries ({@link TreeLabelEntry}): each entry keeps its owner, its
 * position and its label.
 */
public interface TreeOwner {
}
