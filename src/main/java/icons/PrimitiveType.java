package icons;

/**
 * The item of a primitive (data) type on a canvas, as the flow layouts classify items.
 */
public interface PrimitiveType extends ColumnType {
}
