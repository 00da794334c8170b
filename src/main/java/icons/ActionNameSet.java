/*
 * Keeps the toolbar names of a specification view: setNames replaces them all, a null array leaves
 * the set empty, and contains tells whether a button key is listed.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The names of the toolbar actions a specification view shows for its model type, in order; each
 * name is the key of a button of the view's {@link SpecToolbar}.
 */
public class ActionNameSet {
	private final List<String> names = new ArrayList<String>();

	public void setNames(String[] newNames) {
		names.clear();
		if (newNames != null) {
			names.addAll(Arrays.asList(newNames));
		}
	}

	public boolean contains(String name) {
		return names.contains(name);
	}
}
