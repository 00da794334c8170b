/*
 * Describes one band of a plug-in's ribbon, built from the plug-in's description properties. read
 * looks up the band's title and item list under keys that start with "band.<key>.", and turns each
 * listed item into a separator, a spacer, a placeholder or a button. split is shared with
 * PluginRibbon, which reads the band keys the same way.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/** A band of a plug-in's ribbon: buttons, separators, spacers and placeholders in order. */
public class PluginBand {
	private final String key;
	private final String title;
	private final List<Object> elements = new ArrayList<Object>();

	public PluginBand(String key, String title) {
		this.key = key;
		this.title = title;
	}

	static PluginBand read(Plugin plugin, String key, Properties description) {
		// The title falls back to the key itself when "band.<key>.title" is absent.
		PluginBand band = new PluginBand(key, description.getProperty("band." + key + ".title", key));
		// A missing items property gives an empty band, since split returns no parts for null.
		for (String item : split(description.getProperty("band." + key + ".items"))) {
			// Only the exact words "separator", "spacer" and "placeholder" are reserved; any other
			// item is a button key. For example, "copy, separator, paste" gives button copy, a
			// separator, then button paste.
			if (item.equals("separator")) {
				band.add(new SeparatorItem());
			} else if (item.equals("spacer")) {
				band.add(new SpacerItem());
			} else if (item.equals("placeholder")) {
				band.add(new PlaceholderItem());
			} else {
				band.add(ButtonSpec.read(plugin, item, description));
			}
		}
		return band;
	}

	/** The comma-separated, trimmed, non-empty parts of a value (none for null). */
	static String[] split(String value) {
		// Example: " a, ,b," gives ["a", "b"]; blank parts and surrounding spaces are dropped.
		List<String> parts = new ArrayList<String>();
		if (value != null) {
			for (String part : value.split(",")) {
				if (part.trim().length() > 0) {
					parts.add(part.trim());
				}
			}
		}
		return parts.toArray(new String[parts.size()]);
	}

	public void add(Object element) {
		elements.add(element);
	}

	public List<Object> getElements() {
		// A read-only view over the live list, so elements added later show through it.
		return Collections.unmodifiableList(elements);
	}

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}
}
