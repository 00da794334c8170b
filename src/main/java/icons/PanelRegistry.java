/*
 * Gives callers the shared PanelManager by passing its getInstance result straight through.
 */
package icons;

/** The side panels of the windows under the name some callers use (see PanelManager). */
public final class PanelRegistry {

	private PanelRegistry() {
	}

	public static PanelManager getInstance() {
		return PanelManager.getInstance();
	}
}
