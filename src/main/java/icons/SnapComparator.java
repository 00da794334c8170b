/*
 * Compares two rectangles along the axis chosen by the accessor, returning a negative, zero or
 * positive result.
 */
package icons;

import java.awt.Rectangle;

interface SnapComparator {

  public int compare(SnapAccessor geometry, Rectangle one, Rectangle other);
}
