/*
 * Keeps one base font, fixed at construction, and a current font derived from it at the chosen
 * size; setSize replaces the current font and notifies the listeners in the order they were added.
 */
package icons;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.UIManager;

/**
 * The font size of a panel's text editors, shared by the editors and the font size tool: a size
 * change makes a new font from the base font and tells the listeners (new font, font before,
 * base font).
 */
public class FontSizeModel {
	private final Font baseFont;
	private Font font;
	private final List<FontChangeListener> listeners = new ArrayList<FontChangeListener>();

	/**
	 * @param size the size to start with
	 * @param bold whether the text is shown in bold
	 */
	public FontSizeModel(int size, boolean bold) {
		// Starts from the look and feel's text area font when there is one, otherwise from Dialog
		// at the given size.
		Font textFont = UIManager.getFont("TextArea.font");
		if (textFont == null) {
			textFont = new Font("Dialog", Font.PLAIN, size);
		}
		// The style is fixed on the base font, so every later size keeps the bold or plain choice.
		baseFont = textFont.deriveFont(bold ? Font.BOLD : Font.PLAIN, (float)size);
		font = baseFont;
	}

	public Font getFont() {
		return font;
	}

	public int getSize() {
		return font.getSize();
	}

	/** Changes the size; the listeners are told when it differs from the current one. */
	public void setSize(int size) {
		// Zero, negative and unchanged sizes are ignored and fire nothing.
		if (size <= 0 || size == font.getSize()) {
			return;
		}
		Font oldFont = font;
		font = baseFont.deriveFont((float)size);
		// Iterates over a copy, so a listener may add or remove listeners during the call.
		for (FontChangeListener listener : new ArrayList<FontChangeListener>(listeners)) {
			listener.fontChanged(font, oldFont, baseFont);
		}
	}

	public void addListener(FontChangeListener listener) {
		// Null and duplicate listeners are ignored, so each listener is told at most once per
		// change.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(FontChangeListener listener) {
		listeners.remove(listener);
	}
}
