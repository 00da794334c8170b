/*
 * A mutable options bean. The no-argument constructor leaves no initial tab and editing allowed,
 * and either field can be changed later.
 */
package icons;

/**
 * How a specification is opened: the tab to show first and whether it may be edited.
 */
public class ModelLoadOptions {

	private String initialTab;

	/**
	 * When true, ModelLoader.showDialog disables OK and Apply, even for an element that can be
	 * modified.
	 */
	private boolean readOnly;

	public ModelLoadOptions() {
	}

	public ModelLoadOptions(String initialTab, boolean readOnly) {
		this.initialTab = initialTab;
		this.readOnly = readOnly;
	}

	/** The title of the tab shown first; null for the first tab. */
	public String getInitialTab() {
		return initialTab;
	}

	public void setInitialTab(String initialTab) {
		this.initialTab = initialTab;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
}
