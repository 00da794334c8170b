/*
 * One shared registry holds a replaceable ItemFilter. isSupported tests a name against the
 * filter's required, excluded and included lists, in that order, before it asks the filter itself.
 * getFeatureNames merges the type names known to ModelRepository and ModelDescriptor.
 */
package icons;

import java.util.Arrays;
import java.util.TreeSet;

/**
 * The features (model and diagram types) the program offers, and the filter that decides which
 * of them are enabled. With the default filter every feature is; names the filter excludes, or
 * leaves out of its included list, are disabled.
 */
public class FeatureRegistry {

	private static final FeatureRegistry INSTANCE = new FeatureRegistry();

	private ItemFilter filter = new DefaultItemFilter(this);

	protected FeatureRegistry() {
	}

	public static FeatureRegistry getInstance() {
		return INSTANCE;
	}

	public ItemFilter getFilter() {
		return filter;
	}

	/** Sets the filter (null brings back the default, which accepts every feature). */
	public void setFilter(ItemFilter filter) {
		this.filter = filter == null ? new DefaultItemFilter(this) : filter;
	}

	/** The names of the features known: the model types with element classes or descriptions, by name. */
	public String[] getFeatureNames() {
		// The TreeSet drops names that both sources give and sorts the rest, so the array comes
		// back alphabetical and without duplicates.
		TreeSet<String> names = new TreeSet<String>(Arrays.asList(ModelRepository.getRegisteredTypes()));
		names.addAll(Arrays.asList(ModelDescriptor.getDescribedTypes()));
		return names.toArray(new String[names.size()]);
	}

	/** Whether the feature is enabled: a required one always is, else the filter must accept it. */
	public boolean isSupported(String name) {
		if (name == null) {
			return false;
		}
		// Required wins over every other list, so a name that is both required and excluded is
		// enabled: required {"A"} and excluded {"A"} give true for "A".
		if (contains(filter.getRequiredNames(), name)) {
			return true;
		}
		if (contains(filter.getExcludedNames(), name)) {
			return false;
		}
		String[] included = filter.getIncludedNames();
		// A null included list means no restriction; an empty non-null one rejects every name that
		// is not required.
		if (included != null && !contains(included, name)) {
			return false;
		}
		return filter.accepts(name);
	}

	public boolean isDisabled(String name) {
		return !isSupported(name);
	}

	private static boolean contains(String[] names, String name) {
		return names != null && Arrays.asList(names).contains(name);
	}
}
