/*
 * Declares a single no-argument refresh callback for implementing classes.
 */
package icons;

public interface Refreshable3 {
	public void refresh();
}
