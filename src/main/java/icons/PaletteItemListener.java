package icons;

import java.util.EventListener;

/**
 * Listens to a {@link PaletteItem} (registered with its addItemListener). The palette calls no
 * method on it yet; it marks the listeners a palette entry keeps.
 */
public interface PaletteItemListener extends EventListener
{
}
