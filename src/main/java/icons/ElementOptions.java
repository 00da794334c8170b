/*
 * Holds one export switch as a plain bean.
 */
package icons;

/** Which parts of an element an XML export writes. */
public class ElementOptions {
	/**
	 * False unless it is set.
	 */
	private boolean includeEmpty;

	/** Whether members without a value are written (as empty attributes). */
	public boolean isIncludeEmpty() {
		return includeEmpty;
	}

	public void setIncludeEmpty(boolean includeEmpty) {
		this.includeEmpty = includeEmpty;
	}
}
