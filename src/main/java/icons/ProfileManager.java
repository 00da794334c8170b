/*
 * Loads the diagram profiles once, on first use, and hands out copies of the cached array.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The diagram profiles, read from icons/diagram-profiles.properties (profile name = diagram types,
 * comma separated), in name order.
 */
public class ProfileManager {

	public static final String RESOURCE = "/icons/diagram-profiles.properties";

	private ProfileInfo[] profiles;

	/** The profiles; read on first use. */
	public synchronized ProfileInfo[] getProfiles() {
		if (profiles == null) {
			// Loaded once under the lock, and whatever load returns stays cached: a missing
			// resource gives an empty array that is never reloaded.
			profiles = load();
		}
		// Each caller gets a copy of the array, so the cached order cannot be changed, though the
		// ProfileInfo objects are shared.
		return profiles.clone();
	}

	private static ProfileInfo[] load() {
		Properties properties = new Properties();
		try (InputStream in = ProfileManager.class.getResourceAsStream(RESOURCE)) {
			// A missing resource leaves the properties empty, which gives no profiles rather than
			// an error.
			if (in != null) {
				properties.load(in);
			}
		}
		catch (IOException e) {
			ErrorLogger.log(e);
		}
		List<String> names = new ArrayList<String>(properties.stringPropertyNames());
		// Sorted because Properties keeps no file order, so profiles come out in name order.
		java.util.Collections.sort(names);
		List<ProfileInfo> result = new ArrayList<ProfileInfo>();
		for (String name : names) {
			List<String> types = new ArrayList<String>();
			// Blank entries are dropped, so "Class, ,Sequence," gives two types.
			for (String type : properties.getProperty(name).split(",")) {
				if (type.trim().length() > 0) {
					types.add(type.trim());
				}
			}
			result.add(new ProfileInfo(name, types.toArray(new String[types.size()])));
		}
		return result.toArray(new ProfileInfo[result.size()]);
	}
}
