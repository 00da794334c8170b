/*
 * Listener type that ReferencePanel notifies through onReferenceChanged after the user removes
 * references from its list.
 */
package icons;

import java.util.EventListener;

/** Told when the user changes the references shown by a {@link ReferencePanel}. */
public interface ReferenceChangeListener extends EventListener {
	void onReferenceChanged(ReferenceEvent event);
}
