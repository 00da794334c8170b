/*
 * Handles mouse input on the column header. It accepts every press and drag. On a left
 * double-click, unless the view is locked, it converts the point to header coordinates and asks
 * the header to edit the column there.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ColumnHeaderMouseListener extends ComponentMouseHandler {

  ColumnHeaderMouseListener (ColumnHeader window_, ShapeView sv_) {
    super(sv_);
    this.owner = window_;
  }

  @Override
  protected boolean acceptsPress (MouseEvent e) {
    return true;
  }

  @Override
  protected boolean acceptsDrag (MouseEvent e) {
    return true;
  }

  @Override
  public void mouseClicked (MouseEvent e) {
    if (owner.view.isLocked()) {
      return;
    }
    if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
      // The event may come from another component, so the point is converted into the header's
      // coordinate space before the column lookup.
      Point p_ = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), owner);
      owner.editColumnAt(p_.x, p_.y);
    }
  }

  final ColumnHeader owner;

}
