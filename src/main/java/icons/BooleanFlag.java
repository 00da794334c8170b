/*
 * Holds one on/off flag that starts enabled until setEnabled changes it.
 */
package icons;

public class BooleanFlag {

	private boolean enabled = true;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
