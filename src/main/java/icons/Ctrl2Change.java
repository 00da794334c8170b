/*
 * Undo edit for a connector shape's Ctrl2 point; undo swaps the saved and current points, so
 * undoing twice restores the later point; release clears both fields.
 */
package icons;

import java.awt.geom.Point2D;

public class Ctrl2Change extends UndoEdit
{
  private ConnectorShapeState target;
  private Point2D ctrl2;

  public Ctrl2Change(final ConnectorShapeState target)
  {
    this.target = target;
    ctrl2 = this.target.getCtrl2();
  }

  @Override
  public void undo()
  {
    final Point2D ctrl2 = this.ctrl2;
    this.ctrl2 = target.getCtrl2();
    target.setCtrl2(ctrl2);
  }

  @Override
  public void release()
  {
    target = null;
    ctrl2 = null;
  }

}
