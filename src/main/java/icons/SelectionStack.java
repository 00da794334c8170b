/*
 * Stack of Change frames with nested marks. mark opens a level by saving the current base on
 * marks, and size counts only the frames pushed since the innermost mark. Each rollback, unwind or
 * commit closes one level by removing a saved base, so calling one with no open mark throws
 * IndexOutOfBoundsException. peek returns the oldest frame and top the newest.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

public class SelectionStack {
  public SelectionStack() {
    items = new ArrayList();
    marks = new ArrayList();
    top = 0;
    base = 0;
  }

  public boolean isDirty() {
    return dirty;
  }

  public void clear() {
    items.clear();
    marks.clear();
    top = 0;
    base = 0;
  }

  public Change peek() {
    return (Change) items.get(0);
  }

  public void push(Change frame) {
    items.add(frame);
    top++;
  }

  public Change pop() {
    // Popping below the base empties the innermost level past its start, so the enclosing level's
    // base is restored.
    if (--top < base)
      base = ((Integer) marks.remove(marks.size() - 1)).intValue();
    return (Change) items.remove(items.size() - 1);
  }

  public Change top() {
    return (Change) items.get(items.size() - 1);
  }

  public int size() {
    return top - base;
  }

  public void rollback(Change frame) {
    while (top > base)
      pop();
    base = ((Integer) marks.remove(marks.size() - 1)).intValue();
  }

  public void mark(Change frame) {
    marks.add(new Integer(base));
    base = top;
    frame.start();
  }

  public void unwind(Change frame, int keep) {
    base = ((Integer) marks.remove(marks.size() - 1)).intValue();
    while (keep-- > 0) {
      Change old = pop();
      old.absorb(frame);
      frame.step(old, keep);
    }
    frame.finish();
    push(frame);
    dirty = true;
  }

  /**
   * When dirty, the frames since the mark are merged into frame, newest first, and replaced by it;
   * e.g. A then B give step(B, 1), then step(A, 0). When not dirty, the frames stay and only the
   * mark is closed.
   */
  public void commit(Change frame, boolean dirty) {
    if (dirty) {
      int k = size();

      base = ((Integer) marks.remove(marks.size() - 1)).intValue();
      while (k-- > 0) {
        Change old = pop();

        old.absorb(frame);
        frame.step(old, k);
      }
      frame.finish();
      push(frame);
      this.dirty = true;
    } else {
      base = ((Integer) marks.remove(marks.size() - 1)).intValue();
      this.dirty = false;
    }
  }

  private List items;
  private List marks;
  private boolean dirty;
  private int top;
  private int base;
}
