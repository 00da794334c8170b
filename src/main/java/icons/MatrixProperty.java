/*
 * Text property of a matrix table cell; its two extra setters only forward to the text rotation
 * and alignment setters.
 */
package icons;

/**
 * A property text in the table a matrix diagram is written as (e.g. the name of a row or
 * column element).
 */
public class MatrixProperty extends PropertyText {

	/**
	 * The turn of the text across the cell, in tenths of a degree (900 stands the column names
	 * upright); same as {@link #setTextRotation}.
	 */
	public void setWidth(Short rotation) {
		setTextRotation(rotation);
	}

	/** Same as {@link #setTextAlignment}. */
	public void setAlignment(String alignment) {
		setTextAlignment(alignment);
	}
}
