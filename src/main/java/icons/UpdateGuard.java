package icons;

/**
 * The update guard of a details panel: while it is set, the panel's editors are restricted (see
 * {@link AccessPolicy}) and its rows report no changes (see {@link GraphicsResources}).
 */
public class UpdateGuard extends app.UpdateGuard implements AccessPolicy, GraphicsResources {
	public boolean isRestricted() {
		return isUpdating();
	}
}
