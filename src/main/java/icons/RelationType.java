package icons;

/**
 * The item of a relation (such as an association) on a canvas, as the flow layouts classify
 * items.
 */
public interface RelationType extends ColumnType {
}
