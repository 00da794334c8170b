package icons;

/**
 * A comment figure: a note on a diagram that belongs to no node.
 */
public interface Comment extends ColumnType {
}
