/*
 * Immutable record of one highlighted span: the element it names, its colour, and its start offset
 * and length in the text.
 */
package icons;

import java.awt.Color;

/** A place in a text naming a candidate element, and the colour it is highlighted in. */
public class TextHighlight {

	public final ModelElement2 element;
	public final Color color;
	public final int offset;
	public final int length;

	public TextHighlight(ModelElement2 element, Color color, int offset, int length) {
		this.element = element;
		this.color = color;
		this.offset = offset;
		this.length = length;
	}
}
