/*
 * An immutable holder of one pane's menu data, read directly through package-private fields by
 * code in the same package.
 */
package icons;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * How the ribbon's Panes menu offers one pane: whether the edition has it, the menu preference
 * path that may turn it off, its icon, and the action key and shortcut id of its command (the
 * same pair that RibbonMenuBuilder.registerShortcuts binds).
 */
class PaneDescriptor {
	final boolean enabled;
	final String menuPath;
	final ResizableIcon icon;
	final String key;
	/**
	 * The shortcut id paired with key.
	 */
	final int code;

	PaneDescriptor(boolean enabled, String menuPath, ResizableIcon icon, String key, int code) {
		this.enabled = enabled;
		this.menuPath = menuPath;
		this.icon = icon;
		this.key = key;
		this.code = code;
	}
}
