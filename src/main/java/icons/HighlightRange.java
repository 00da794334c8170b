/*
 * Character range of a label, drawn in green; TextItem passes start and end to
 * AttributedString.addAttribute, so end is exclusive.
 */
package icons;

import java.awt.Color;

public class HighlightRange {
	private final Color color;
	
	private final int start;
	private final int end;
	
	public HighlightRange(int start, int end) {
		super();
		this.color = Color.GREEN;
		this.start = start;
		this.end = end;
	}
	
	public Color getColor() {
		return this.color;
	}
	
	public int getStart() {
		return this.start;
	}
	
	public int getEnd() {
		return this.end;
	}
}
