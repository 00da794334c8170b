/*
 * Searches the project's stored element and diagram records by compiling the query once with
 * PatternFactory and testing each record's name and data against it. Finders and settings are
 * non-static inner classes, so each one reads the data store or saved state of this store's
 * project at the moment it is called. Results are fresh arrays, in the order the data store's
 * getAll yields its records. The settings side reads a newline-separated list from the project's
 * stored properties.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The project's stored records seen for searching: finders that pick the element and diagram
 * records whose name or data matches a query (with the * and ? wildcards of PatternFactory), and
 * the search settings saved with the project.
 */
public class ModelRecordStore {

	/** Key of the saved state listing the elements of referenced projects that searches include. */
	public static final String SUPPORT_NAMES = "supportNames";

	/**
	 * Read on each search, so every finder sees the project's current records.
	 */
	private final Project project;

	public ModelRecordStore(Project project) {
		this.project = project;
	}

	public ElementRecordFinder getElementFinder() {
		// Each call returns a new finder; finders keep no state of their own beyond the enclosing
		// store.
		return new ElementRecordFinder();
	}

	public DiagramRecordFinder getDiagramFinder() {
		return new DiagramRecordFinder();
	}

	public Settings getSettings() {
		return new Settings();
	}

	private static boolean matches(Pattern pattern, String name, String data) {
		// Uses find, so a match anywhere in the name or data counts unless the pattern itself is
		// anchored. A null name or null data is skipped, and a match in either one is enough.
		return (name != null && pattern.matcher(name).find()) || (data != null && pattern.matcher(data).find());
	}

	/** Finds element records by their name or data. */
	public class ElementRecordFinder {

		/** The element records matching the query; with ids, only those whose id is listed. */
		public ElementRecord[] findElements(String searched, String[] ids) {
			Pattern pattern = PatternFactory.getInstance().compile(searched);
			// A null ids array means there is no id filter, while an empty array matches nothing.
			// The set makes each id check constant time.
			Set<String> wanted = ids == null ? null : new HashSet<String>(Arrays.asList(ids));
			List<ElementRecord> result = new ArrayList<ElementRecord>();
			for (ElementRecord record : project.getDataStore().elements().getAll()) {
				if ((wanted == null || wanted.contains(record.getId())) && matches(pattern, record.getName(), record.getData())) {
					result.add(record);
				}
			}
			return result.toArray(new ElementRecord[result.size()]);
		}
	}

	/** Finds diagram records by their name or data. */
	public class DiagramRecordFinder {

		public DiagramRecord[] findDiagrams(String searched) {
			Pattern pattern = PatternFactory.getInstance().compile(searched);
			List<DiagramRecord> result = new ArrayList<DiagramRecord>();
			for (DiagramRecord record : project.getDataStore().diagrams().getAll()) {
				if (matches(pattern, record.getName(), record.getData())) {
					result.add(record);
				}
			}
			return result.toArray(new DiagramRecord[result.size()]);
		}
	}

	/** The search settings kept in the project's saved state. */
	public class Settings {

		/**
		 * The elements of referenced projects that searches include, as "project::element" keys
		 * (see KeyParser), one a line under {@link #SUPPORT_NAMES}; empty when none are saved.
		 */
		public String[] getSupportNames() {
			// A missing stored state or a missing key yields an empty array.
			java.util.Properties state = project.getStoredState();
			String value = state == null ? null : state.getProperty(SUPPORT_NAMES);
			List<String> names = new ArrayList<String>();
			if (value != null) {
				// Lines are trimmed and blank ones dropped; for example "a::x\n\n b::y \r\n" gives
				// "a::x" and "b::y", and the trim also removes a trailing carriage return.
				for (String line : value.split("\n")) {
					if (line.trim().length() > 0) {
						names.add(line.trim());
					}
				}
			}
			return names.toArray(new String[names.size()]);
		}
	}
}
