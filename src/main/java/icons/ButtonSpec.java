/*
 * Holds the description of one plug-in button, read from the plug-in's properties; all fields are
 * fixed at construction.
 */
package icons;

import java.util.Properties;

/**
 * A button that a plug-in describes: its label, tooltip, icon paths (in the plug-in folder) and
 * the ActionListener class of the plug-in that runs when it is pressed.
 */
public class ButtonSpec {
	private final Plugin plugin;
	private final String key;
	private final String label;
	private final String tooltip;
	private final String largeIconPath;
	private final String smallIconPath;
	private final String actionClassName;

	public ButtonSpec(Plugin plugin, String key, String label, String tooltip, String largeIconPath, String smallIconPath, String actionClassName) {
		this.plugin = plugin;
		this.key = key;
		this.label = label;
		this.tooltip = tooltip;
		this.largeIconPath = largeIconPath;
		this.smallIconPath = smallIconPath;
		this.actionClassName = actionClassName;
	}

	static ButtonSpec read(Plugin plugin, String key, Properties description) {
		// All of a button's keys share the prefix, so the key "run" reads "button.run.label",
		// "button.run.tooltip" and so on. The label falls back to the key itself, while the
		// tooltip, the icon paths and the action class are null when absent.
		String prefix = "button." + key + ".";
		return new ButtonSpec(plugin, key, description.getProperty(prefix + "label", key), description.getProperty(prefix + "tooltip"),
				description.getProperty(prefix + "largeIcon"), description.getProperty(prefix + "smallIcon"),
				description.getProperty(prefix + "action"));
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	public String getTooltip() {
		return tooltip;
	}

	public String getLargeIconPath() {
		return largeIconPath;
	}

	public String getSmallIconPath() {
		return smallIconPath;
	}

	public String getActionClassName() {
		return actionClassName;
	}
}
