/*
 * Callback told which stereotype was chosen in a stereotype list or menu.
 */
package icons;

/** Hears which stereotype was chosen (in a stereotype list or menu). */
public interface StereotypeListener {
	void onSelectionChanged(Stereotype stereotype);
}
