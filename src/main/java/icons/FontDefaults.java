/*
 * Immutable holder of a font's name, style and size, set once in the constructor and only read
 * afterwards; the values are kept as given.
 */
package icons;

/**
 * The font a component starts with: name, style and size (-1 for no size of its own).
 */
public class FontDefaults {
	private final String name;
	private final int style;
	private final int size;

	public FontDefaults(String name, int style, int size) {
		this.name = name;
		this.style = style;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public int getStyle() {
		return style;
	}

	public int getSize() {
		return size;
	}
}
