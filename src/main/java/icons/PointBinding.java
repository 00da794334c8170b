/*
 * Undo edit for a shape geometry's point; undo exchanges the saved point with the current one, so
 * undoing twice restores the later point; release clears both.
 */
package icons;

import java.awt.geom.Point2D;

public class PointBinding extends UndoEdit
{
  private ShapeGeometry target;
  private Point2D point;

  public PointBinding(final ShapeGeometry target)
  {
    this.target = target;
    point = this.target.getPoint();
  }

  @Override
  public void undo()
  {
    final Point2D point = this.point;
    this.point = target.getPoint();
    target.setPoint(point);
  }

  @Override
  public void release()
  {
    target = null;
    point = null;
  }

}
