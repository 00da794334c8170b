/*
 * Both callbacks default to doing nothing, so an implementer overrides only the one it needs.
 */
package icons;

/** Told when a diagram view's content was copied or pasted through the window manager. */
public interface ViewClipboardListener {
	default void copied(ModelChangeEvent event) {
	}

	default void pasted(ModelChangeEvent event) {
	}
}
