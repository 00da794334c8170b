package icons;

/**
 * A canvas item that is the target of an operation on other items (such as the container that
 * items are moved into), which a {@link ColumnFilter} may compare items with.
 */
public interface Target extends ColumnType {
}
