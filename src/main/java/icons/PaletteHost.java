/*
 * Declares the callbacks a palette uses on its editor: flags that pick how it is laid out, icon
 * lookup, button registration and access to the controller.
 */
package icons;

import javax.swing.AbstractButton;

/**
 * What a tool palette asks of the editor that shows it: the layout chosen for the palette, its
 * icons, and where its buttons are registered with their tools.
 */
public interface PaletteHost {
	boolean isClassicLayout();

	boolean isSleekLayout();

	boolean isListLayout();

	boolean isExpandedTools();

	IconResources getIconResources();

	/**
	 * Registers a palette button with the tool it selects (null for the button's own tool).
	 */
	void registerButton(AbstractButton button, Object tool);

	/** The editor side of the palette, which shows its popup of further tools. */
	PaletteController getController();
}
