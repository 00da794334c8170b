/*
 * Abstract holder of a list of entry strings; the list starts null, and the one given is stored as
 * it is, without a copy.
 */
package icons;

import java.util.List;

/**
 * Holds the list of entries that entry changes are applied to.
 */
public abstract class AbstractEntryOwner {
	private List<String> target;

	/** The list of entries the changes go to; null while none is set. */
	public List<String> getTarget() {
		return target;
	}

	public void setTarget(List<String> target) {
		this.target = target;
	}
}
