/*
 * Gives palette code access to the manager that opens its popup.
 */
package icons;

/**
 * The editor side of a tool palette that its host hands out: where the palette's popup of further
 * tools is shown.
 */
public interface PaletteController {
	PalettePopupManager getPopupManager();
}
