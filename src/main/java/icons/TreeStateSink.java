package icons;

import java.util.EventListener;

/**
 * Listens to a {@link ToolbarItem2} (registered with its addListener). The toolbar calls no
 * method on it yet; it marks the listeners a toolbar entry keeps.
 */
public interface TreeStateSink extends EventListener {
}
