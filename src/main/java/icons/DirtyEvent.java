/*
 * Immutable event that carries the editor as its source together with the new dirty flag, for
 * DirtyListener.dirtyChanged.
 */
package icons;

import java.util.EventObject;

/**
 * The dirty state of an editor changed: {@link #isDirty()} tells whether it now has unsaved
 * modifications.
 */
public class DirtyEvent extends EventObject {
  private final boolean dirty;

  public DirtyEvent(Object source, boolean dirty) {
    super(source);
    this.dirty = dirty;
  }

  public boolean isDirty() {
    return dirty;
  }
}
