/*
 * Undo edit for a connector shape's Ctrl1 point; undo swaps the saved and current points, so
 * undoing twice restores the later point; release clears both fields.
 */
package icons;

import java.awt.geom.Point2D;

public class Ctrl1Change extends UndoEdit
{
  private ConnectorShapeState target;
  private Point2D ctrl1;

  public Ctrl1Change(final ConnectorShapeState target)
  {
    this.target = target;
    ctrl1 = this.target.getCtrl1();
  }

  @Override
  public void undo()
  {
    final Point2D ctrl1 = this.ctrl1;
    this.ctrl1 = target.getCtrl1();
    target.setCtrl1(ctrl1);
  }

  @Override
  public void release()
  {
    target = null;
    ctrl1 = null;
  }

}
