/*
 * Holds one flag, which starts true, so a newly made options object keeps current values for
 * properties the saved state lacks.
 */
package icons;

/**
 * How a diagram is loaded from its saved state; handed by the loader to each class's loadState.
 * With keepUnsaved set, properties missing from the state keep their current values (the
 * default); otherwise they are reset by the class that owns them.
 */
public class LoadOptions {
	private boolean keepUnsaved = true;

	public boolean isKeepUnsaved() {
		return keepUnsaved;
	}

	public void setKeepUnsaved(boolean keepUnsaved) {
		this.keepUnsaved = keepUnsaved;
	}
}
