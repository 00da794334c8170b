/*
 * Holds two independent zoom factors, both starting at 1.0, and reports each change through a
 * PropertyChangeSupport the model owns. Each setter updates its field before firing, so a listener
 * that reads l() or m() already sees the new value.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The zoom of a view, given for each axis: the horizontal factor (read with l, set with g) and the
 * vertical factor (read with m, set with h); 1 is actual size. The short accessor names are those
 * its callers use. Changes are told to the listeners as "zoomX" and "zoomY"; undo steps for them
 * are {@link ZoomLEdit} and {@link ZoomMEdit}.
 */
public class ZoomModel {

  private final PropertyChangeSupport support = new PropertyChangeSupport(this);
  private double zoomX = 1.0;
  private double zoomY = 1.0;

  /** The horizontal zoom factor. */
  public double l() {
    return zoomX;
  }

  /** Sets the horizontal zoom factor. */
  public void g(double zoom) {
    double old = zoomX;
    zoomX = zoom;
    // PropertyChangeSupport fires nothing when the old and new values are equal, so setting the
    // current factor again notifies no listener. The same holds for the vertical setter.
    support.firePropertyChange("zoomX", old, zoom);
  }

  /** The vertical zoom factor. */
  public double m() {
    return zoomY;
  }

  /** Sets the vertical zoom factor. */
  public void h(double zoom) {
    double old = zoomY;
    zoomY = zoom;
    support.firePropertyChange("zoomY", old, zoom);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    support.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    support.removePropertyChangeListener(listener);
  }
}
