/*
 * Single callback; the event's isDirty gives the new state.
 */
package icons;

import java.util.EventListener;

/**
 * Told when an editor's content becomes modified or is saved (its dirty state changes).
 */
public interface DirtyListener extends EventListener {
  void dirtyChanged(DirtyEvent event);
}
