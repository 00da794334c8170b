/*
 * Gives key definition access to a KeyStroke's key code and modifiers.
 */
package icons;

import javax.swing.KeyStroke;

/**
 * A keyboard shortcut: a key code and its modifiers, as KeyStroke holds them.
 */
public class Shortcut implements KeyDefinition {
	private final KeyStroke keyStroke;

	public Shortcut(KeyStroke keyStroke) {
		this.keyStroke = keyStroke;
	}

	public int getKeyCode() {
		return keyStroke.getKeyCode();
	}

	public int getModifiers() {
		// Returns whatever modifier bits the KeyStroke holds.
		return keyStroke.getModifiers();
	}
}
