/*
 * Holds the ribbon a plug-in describes, as a list of bands. read takes the band keys from
 * "ribbon.bands" with PluginBand.split and lets PluginBand.read build each band from the same
 * properties, keeping the listed order.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/** The ribbon a plug-in describes: its bands in order. */
public class PluginRibbon {
	private final List<PluginBand> bands = new ArrayList<PluginBand>();

	/** The ribbon described by the plug-in's "ribbon.bands", or null when it lists none. */
	static PluginRibbon read(Plugin plugin, Properties description) {
		String[] keys = PluginBand.split(description.getProperty("ribbon.bands"));
		if (keys.length == 0) {
			// A null ribbon means the plug-in adds no ribbon, unlike a ribbon with empty bands.
			return null;
		}
		PluginRibbon ribbon = new PluginRibbon();
		for (String key : keys) {
			ribbon.addBand(PluginBand.read(plugin, key, description));
		}
		return ribbon;
	}

	public void addBand(PluginBand band) {
		bands.add(band);
	}

	public Iterator<PluginBand> getBands() {
		return bands.iterator();
	}
}
