/*
 * Undo edit for a connector shape's end point; undo swaps the saved point with the current end, so
 * a second undo restores the later end; release clears both.
 */
package icons;

import java.awt.geom.Point2D;

public class EndPointChange extends UndoEdit
{
  private ConnectorShapeState target;
  private Point2D point;

  public EndPointChange(final ConnectorShapeState target)
  {
    this.target = target;
    point = this.target.getEnd();
  }

  @Override
  public void undo()
  {
    final Point2D point = this.point;
    this.point = target.getEnd();
    target.setEnd(point);
  }

  @Override
  public void release()
  {
    target = null;
    point = null;
  }

}
