/*
 * Two layout hooks: placing a note's tag in a row from row metrics, and mapping a row and offset
 * in a text area to a point.
 */
package icons;

import java.awt.Point;

import javax.swing.JTextArea;

interface LayoutAccessor {
	public void layoutTag(EditableTextNote note, int rowWidth, int row, int lw, int ascent, int dy, int h);

	public Point locate(JTextArea text, int row, int offset);
}
