/*
 * One method that the view implements; its flag chooses a full update over a partial one.
 */
package icons;

/**
 * A view that brings itself up to date when asked: only what changed, or everything when forced.
 */
public interface RefreshableView {

	void updateIfNeeded(boolean force);
}
