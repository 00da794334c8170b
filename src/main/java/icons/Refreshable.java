/*
 * Declares one no-argument refresh method for implementers to run on demand.
 */
package icons;

public interface Refreshable {
	public void refresh();
}
