/*
 * Keeps StyleSheet objects in a LinkedHashMap by id, so iteration follows the order of first
 * registration. addStyle is get-or-create, so registering an id twice returns the same sheet.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The style sheets of a drawing being written, by id: figure handlers register the styles their
 * shapes use, each once, in the order registered.
 */
public class StyleSheet2 {
	private final Map<String, StyleSheet> styles = new LinkedHashMap<String, StyleSheet>();

	/** The style with the id, made (empty) and registered when missing. */
	public StyleSheet addStyle(String id) {
		StyleSheet style = styles.get(id);
		if (style == null) {
			style = new StyleSheet(id);
			// The map is written only on a miss, so an existing sheet is never replaced and keeps
			// its place in the order.
			styles.put(id, style);
		}
		return style;
	}

	/** The style with the id, or null when none is registered. */
	public StyleSheet getStyle(String id) {
		return styles.get(id);
	}

	public boolean hasStyle(String id) {
		return styles.containsKey(id);
	}

	/** The registered styles, in registration order. */
	public Collection<StyleSheet> getStyles() {
		// Copying into a new ArrayList lets callers change the returned list without touching the
		// registry.
		return new ArrayList<StyleSheet>(styles.values());
	}
}
