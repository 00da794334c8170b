package icons;

/**
 * A canvas item that other types can be based on: the super type of a {@link ClassType}.
 */
public interface BaseType extends ColumnType {
}
