/*
 * Undo edit for a connector shape's start point; undo swaps the saved point with the current
 * start, so a second undo restores the later start; release clears both.
 */
package icons;

import java.awt.geom.Point2D;

public class StartPointChange extends UndoEdit
{
  private ConnectorShapeState target;
  private Point2D point;

  public StartPointChange(final ConnectorShapeState target)
  {
    this.target = target;
    point = this.target.getStart();
  }

  @Override
  public void undo()
  {
    final Point2D point = this.point;
    this.point = target.getStart();
    target.setStart(point);
  }

  @Override
  public void release()
  {
    target = null;
    point = null;
  }

}
