package icons;

/**
 * A node item of a canvas as a flow view builder takes it: a path step of this type gets an entry
 * node, and a join node at such a step records the item as the type its flows join at.
 */
public interface JoinColumnType extends ColumnType {
}
