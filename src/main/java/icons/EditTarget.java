package icons;

import java.awt.Component;

/**
 * Where a value being edited comes from: the diagram it belongs to and the component that edits
 * it. A check that rejects the value reports over the component and gives the edit the focus
 * back.
 */
interface EditTarget {
	DiagramElement3 getDiagram();

	/** The component the value is edited in (the parent of error messages). */
	Component getComponent();

	/** Gives the editor the focus again, so the user can correct the value. */
	void restoreFocus();
}
