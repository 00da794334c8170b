/*
 * Reads and writes diagram options as strings in a SettingsStore under keys that share one prefix,
 * converting them to a byte format and a boolean. Listeners are registered on the store itself, so
 * they hear about every key, not only these.
 */
package icons;

import java.beans.PropertyChangeListener;

/**
 * The diagram options among the user's preferences (the keys starting with "diagram."), such as
 * the image format that copies and exports use without asking.
 */
public class DiagramPreferences {
	/** The start of the keys of these options. */
	public static final String PREFIX = "diagram.";

	public static final String IMAGE_FORMAT = PREFIX + "imageFormat";

	public static final String OPTION_ENABLED = PREFIX + "optionEnabled";

	private final SettingsStore store;

	public DiagramPreferences(SettingsStore store) {
		this.store = store;
	}

	/** The image format to use (1, 2 or 3), or 0 when the user chooses it each time. */
	public byte getImageFormat() {
		String value = store.getValue(IMAGE_FORMAT);
		try {
			// A missing or unparsable value, such as "png" or "300", which is too big for a byte,
			// reads as 0; surrounding spaces are trimmed, so " 2 " reads as 2.
			return (value == null) ? 0 : Byte.parseByte(value.trim());
		}
		catch (NumberFormatException ex) {
			return 0;
		}
	}

	public void setImageFormat(byte format) {
		// 0 is stored as null instead of "0", and getImageFormat reads null back as 0.
		store.setValue(IMAGE_FORMAT, (format == 0) ? null : String.valueOf(format));
	}

	/** The diagram option that the diagram menus toggle for every diagram; off until set. */
	public boolean isOptionEnabled() {
		// Boolean.parseBoolean gives false for null and for any text other than "true" in any
		// case.
		return Boolean.parseBoolean(store.getValue(OPTION_ENABLED));
	}

	public void setOptionEnabled(boolean enabled) {
		store.setValue(OPTION_ENABLED, String.valueOf(enabled));
	}

	/** Told of every change of the preferences; the event's name tells which key changed. */
	public void addListener(PropertyChangeListener listener) {
		store.addPropertyChangeListener(listener);
	}
}
