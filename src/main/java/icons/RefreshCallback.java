/*
 * Implementers supply onRefresh, and the default refresh only forwards to it, so both calls do the
 * same.
 */
package icons;

/**
 * Told when something the caller shows has changed (e.g. a term was added to the glossary), so it
 * can refresh.
 */
public interface RefreshCallback {

	void onRefresh();

	/** Same as onRefresh. */
	default void refresh() {
		onRefresh();
	}
}
