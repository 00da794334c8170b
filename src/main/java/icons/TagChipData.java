/*
 * Plain holder read by TagChip: the name becomes the chip's label, and null or malformed colour
 * text makes the chip use its default colours.
 */
package icons;

/** What a tag chip shows: the tag's name and its colours as "#rrggbb". */
class TagChipData {
	private String name;
	private String background;
	private String foreground;

	String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	String getBackground() {
		return background;
	}

	void setBackground(String background) {
		this.background = background;
	}

	String getForeground() {
		return foreground;
	}

	void setForeground(String foreground) {
		this.foreground = foreground;
	}
}
