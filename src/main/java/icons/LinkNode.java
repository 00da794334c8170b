/*
 * A column type that also reports an integer style kind for drawing.
 */
package icons;

/**
 * A figure linking two others. Its style kind tells how it is drawn: 0 a thin line, other kinds
 * heavier forms.
 */
public interface LinkNode extends ColumnType {
	int getStyleKind();
}
