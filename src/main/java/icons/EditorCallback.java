/*
 * Callback an editor uses for its title, editor events and state changes.
 */
package icons;

public interface EditorCallback {
	String getTitle();

	void onEditorEvent(AbstractModelView view, UserStoryCard2 card,
			boolean flag);

	void onStateChanged(boolean state);
}
