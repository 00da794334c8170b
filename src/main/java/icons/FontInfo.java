/*
 * A Font subclass that only forwards the name, style and integer point size to Font.
 */
package icons;

import java.awt.Font;

/**
 * A font as a label setting: its family name, style (the {@link Font} style bits) and size in
 * points.
 */
public class FontInfo extends Font {
	public FontInfo(String name, int style, int size) {
		super(name, style, size);
	}
}
