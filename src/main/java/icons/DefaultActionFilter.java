/*
 * Toolbar action filter whose answer is the build's editing flag.
 */
package icons;

/** Lets the toolbar actions run whenever the build allows editing. */
public class DefaultActionFilter implements ActionFilter {
	public boolean isAllowed() {
		// Read on every call, so a change to the flag applies to the next check.
		return BuildFlags.editingEnabled;
	}
}
