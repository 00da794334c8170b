/*
 * Holds a table from numeric shortcut id to KeyStroke, built once in the constructor from a
 * properties resource. The resource is read with Properties, and each value is parsed by
 * KeyStroke.getKeyStroke. Only entries that parse are kept, so lookups never see an unreadable
 * stroke. getInstance lazily makes one shared registry. getShortcut wraps the same lookup in a
 * Shortcut.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.KeyStroke;

/**
 * The keyboard shortcuts of the program's commands by shortcut id, read from shortcuts.properties
 * on the class path. An id without an entry, or with one KeyStroke cannot read, has no shortcut.
 */
public class ShortcutRegistry {
	private static final String RESOURCE = "/shortcuts.properties";

	/**
	 * Made on the first getInstance call and kept for the program's life.
	 */
	private static ShortcutRegistry instance;

	/**
	 * Keys are the trimmed property names parsed as Integer, so a getKeyStroke(int) call autoboxes
	 * to the same key.
	 */
	private final Map<Integer, KeyStroke> keyStrokes = new HashMap<Integer, KeyStroke>();

	/**
	 * Synchronized so two threads asking at once cannot both see null and build two registries.
	 */
	public static synchronized ShortcutRegistry getInstance() {
		if (instance == null) {
			instance = new ShortcutRegistry();
		}
		return instance;
	}

	public ShortcutRegistry() {
		Properties p = new Properties();
		InputStream in = ShortcutRegistry.class.getResourceAsStream(RESOURCE);
		// A missing resource leaves the properties empty, so every id has no shortcut rather than
		// failing.
		if (in != null) {
			try {
				try {
					p.load(in);
				}
				finally {
					// The inner finally closes the stream even when load throws; the outer catch
					// then only logs the error.
					in.close();
				}
			}
			catch (IOException ex) {
				// A read error is only logged, and whatever entries were loaded before it are
				// still used.
				ErrorLogger.logWarning(ex);
			}
		}
		for (String id : p.stringPropertyNames()) {
			// Values are trimmed before parsing; getKeyStroke gives null for text it cannot read,
			// and such entries are skipped.
			KeyStroke keyStroke = KeyStroke.getKeyStroke(p.getProperty(id).trim());
			if (keyStroke != null) {
				// The id is parsed with Integer.valueOf, so a name that is not a whole number
				// throws NumberFormatException out of the constructor.
				keyStrokes.put(Integer.valueOf(id.trim()), keyStroke);
			}
		}
	}

	/** The key stroke of the shortcut, or null when the command has none. */
	public KeyStroke getKeyStroke(int id) {
		return keyStrokes.get(id);
	}

	/** The shortcut, or null when the command has none. */
	public Shortcut getShortcut(int id) {
		KeyStroke keyStroke = getKeyStroke(id);
		// A new Shortcut is made on each call; ids without a stroke give null.
		return keyStroke != null ? new Shortcut(keyStroke) : null;
	}
}
