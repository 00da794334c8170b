/*
 * Collects the messages of a sheet read-back next to the root it filled; hasErrors turns true once
 * any message is added.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What reading a sheet back gave: the tree root it filled and the problems it found. */
public class TreeResult {

	private final ModelRoot2 root;
	private final List<String> errors = new ArrayList<String>();

	public TreeResult(ModelRoot2 root) {
		this.root = root;
	}

	public ModelRoot2 getRoot() {
		return root;
	}

	public void addError(String message) {
		errors.add(message);
	}

	public List<String> getErrors() {
		// A read-only view of the live list, so messages added later show up in it.
		return Collections.unmodifiableList(errors);
	}

	public boolean hasErrors() {
		return !errors.isEmpty();
	}
}
