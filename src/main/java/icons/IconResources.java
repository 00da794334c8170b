/*
 * Maps string keys to icons, so one component can pass its icon set to another.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * The icons of a tool bar or palette by key (such as "LOCK_ICON"), so a palette can take the icons
 * of its host.
 */
public class IconResources {
	private final Map icons = new HashMap();

	/**
	 * A later put with the same key replaces the earlier icon.
	 */
	public void put(String key, Icon icon) {
		icons.put(key, icon);
	}

	/**
	 * The icon under key, or null.
	 */
	public Icon getIcon(String key) {
		return (Icon) icons.get(key);
	}
}
