/*
 * Adapts the inherited updating flag to two interfaces. isRestricted and isHeld both read
 * isUpdating, and setHeld writes through setUpdating, so all three views share one flag.
 */
package icons;

/**
 * The update guard of a details panel: while it is set, the panel's editors are restricted (see
 * {@link AccessPolicy}) and its rows report no changes (see {@link GraphicsResources}).
 */
public class UpdateGuard extends app.UpdateGuard implements AccessPolicy, GraphicsResources {
	public boolean isRestricted() {
		return isUpdating();
	}

	/** Same as {@link #isUpdating()}: whether the panel's code holds the guard. */
	public boolean isHeld() {
		return isUpdating();
	}

	/** Same as {@link #setUpdating(boolean)}. */
	public void setHeld(boolean held) {
		setUpdating(held);
	}
}
