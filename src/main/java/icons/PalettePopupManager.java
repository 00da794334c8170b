/*
 * A single callback through which a palette opens its overflow popup, anchored to the component
 * that triggered it.
 */
package icons;

import java.awt.Component;

/**
 * Shows the popup of the tools that the palette does not show as buttons, next to the given
 * component (the palette's popup button).
 */
public interface PalettePopupManager {
	void showPopup(Component invoker);
}
