/*
 * Stores two points privately and only ever hands out clones, so callers can change a returned or
 * passed point without affecting the model. Each setter clones its argument, then fires a
 * PropertyChangeEvent carrying the previously stored point and a fresh copy of the new one.
 */
package icons;

import java.awt.geom.Point2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The transform of a drawn object: the point it is moved to (read with f, set with a) and the point
 * it is scaled and rotated about (read with g, set with b). The short accessor names are those its
 * callers use. Changes are told to the listeners as "translation" and "pivot"; undo steps for them
 * are {@link TransformFEdit} and {@link TransformGEdit}.
 */
public class TransformModel {

  private final PropertyChangeSupport support = new PropertyChangeSupport(this);
  private Point2D translation = new Point2D.Double();
  private Point2D pivot = new Point2D.Double();

  /** The translation point (a copy). */
  public Point2D f() {
    return (Point2D) translation.clone();
  }

  /** Sets the translation point. */
  public void a(Point2D point) {
    Point2D old = translation;
    translation = (Point2D) point.clone();
    // PropertyChangeSupport skips the event when old and new are equal and not null, so setting
    // the same coordinates again notifies no one.
    support.firePropertyChange("translation", old, f());
  }

  /** The pivot point (a copy). */
  public Point2D g() {
    return (Point2D) pivot.clone();
  }

  /** Sets the pivot point. */
  public void b(Point2D point) {
    Point2D old = pivot;
    pivot = (Point2D) point.clone();
    support.firePropertyChange("pivot", old, g());
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    support.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    support.removePropertyChangeListener(listener);
  }
}
