/*
 * ReloadTask calls rowsReloaded on the event thread after each reload.
 */
package app;

/**
 * Told when a grid view has been built and when its rows were reloaded.
 */
public interface GridViewListener {

	void viewBuilt(GridPanel panel);

	void rowsReloaded(GridPanel panel);
}
