/*
 * Single-method source of the Font in which a view draws its text.
 */
package icons;

import java.awt.Font;

/**
 * Gives the font a view draws its text in (e.g. the font of the table it belongs to).
 */
public interface FontProvider {
	Font getFont();
}
