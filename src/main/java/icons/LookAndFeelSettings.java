/*
 * Reads and writes the appearance choices as keys of the settings file, and each getter supplies a
 * fallback when its key is absent. The setters for class name, type and colour scheme read the old
 * value first, store the new one, then fire the matching property, so a listener registered
 * through addListener hears both kinds of change; setLanguage stores without firing.
 */
package icons;

import java.beans.PropertyChangeListener;

/**
 * The user's choice of look and feel, kept in appearance.properties of the application folder:
 * an explicit look-and-feel class, or else a type (0, 1, 2 and 5: Windows styles, 3: macOS,
 * 4: Metal), the Office colour scheme and the interface language. Listeners hear
 * "JideLookAndFeel" when the look and feel changes and "JideLookAndFeelFreme" when only the
 * colour scheme does.
 */
public class LookAndFeelSettings extends SettingsStore {
	public static final String FILE_NAME = "appearance.properties";
	public static final String LOOK_AND_FEEL_PROPERTY = "JideLookAndFeel";
	public static final String COLOR_SCHEME_PROPERTY = "JideLookAndFeelFreme";

	public LookAndFeelSettings() {
		super(FILE_NAME);
	}

	public void addListener(PropertyChangeListener listener) {
		// One listener is registered under both property names, so removeListener has to remove it
		// under both.
		addPropertyChangeListener(LOOK_AND_FEEL_PROPERTY, listener);
		addPropertyChangeListener(COLOR_SCHEME_PROPERTY, listener);
	}

	public void removeListener(PropertyChangeListener listener) {
		removePropertyChangeListener(LOOK_AND_FEEL_PROPERTY, listener);
		removePropertyChangeListener(COLOR_SCHEME_PROPERTY, listener);
	}

	/** The look-and-feel class to install; empty when the type decides. */
	public String getLookAndFeelClassName() {
		return getString("lookAndFeel.className", "");
	}

	public void setLookAndFeelClassName(String className) {
		String old = getLookAndFeelClassName();
		setString("lookAndFeel.className", className);
		firePropertyChange(LOOK_AND_FEEL_PROPERTY, old, className);
	}

	public byte getLookAndFeelType() {
		// The fallback depends on the running platform: 3 on a Mac, 0 on Windows, 4 elsewhere, so
		// an empty file still picks a style.
		byte platformDefault = OsUtil.isMac() ? (byte) 3 : OsUtil.isWindows() ? (byte) 0 : (byte) 4;
		return (byte) getInt("lookAndFeel.type", platformDefault);
	}

	public void setLookAndFeelType(byte type) {
		// The old value is read before setInt, so when nothing was stored yet it is the platform
		// fallback.
		byte old = getLookAndFeelType();
		setInt("lookAndFeel.type", type);
		firePropertyChange(LOOK_AND_FEEL_PROPERTY, Byte.valueOf(old), Byte.valueOf(type));
	}

	/** The Office 2003 colour scheme name; null leaves the painter's own. */
	public String getColorSchemeName() {
		return getString("lookAndFeel.colorScheme", null);
	}

	public void setColorSchemeName(String name) {
		String old = getColorSchemeName();
		setString("lookAndFeel.colorScheme", name);
		firePropertyChange(COLOR_SCHEME_PROPERTY, old, name);
	}

	public String getLanguage() {
		return getString("lookAndFeel.language", "English");
	}

	public void setLanguage(String language) {
		setString("lookAndFeel.language", language);
	}
}
