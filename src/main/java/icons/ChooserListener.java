/*
 * Two-step hook: prepare runs first with the list model, then attach receives the chooser, its two
 * components and the selector.
 */
package icons;

import java.awt.Component;

/**
 * Hooks into a diagram chooser (see EditorBridge.selectElements): it prepares the chooser's list
 * model before the dialog is shown, then is attached to the chooser's components.
 */
public interface ChooserListener {
	void prepare(javax.swing.ListModel model);

	void attach(DiagramChooserPanel chooser, Component primary, Component secondary, ElementSelector selector);
}
