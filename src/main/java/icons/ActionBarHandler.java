package icons;

public interface ActionBarHandler {

	/**
	 * Called when the action bar hides. ActionBar calls it at most once per bar.
	 */
	void hide();
	
}
