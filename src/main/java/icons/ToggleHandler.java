package icons;

/**
 * Told when a check box of an editor is toggled, with the state the box had before the toggle,
 * to show, hide or reset the part of the editor that the box controls.
 */
interface ToggleHandler {

	/** source is what was toggled (may be null); oldCheckState the box's state before the toggle. */
	void toggled(Object source, boolean oldCheckState);
}
