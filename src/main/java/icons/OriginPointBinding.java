/*
 * Undo edit for a shape geometry's origin point; undo swaps the saved and current origin, so a
 * second undo restores the later origin; release clears both references.
 */
package icons;

import java.awt.geom.Point2D;

public class OriginPointBinding extends UndoEdit
{
  private ShapeGeometry target;
  private Point2D point;

  public OriginPointBinding(final ShapeGeometry target)
  {
    this.target = target;
    point = this.target.getOrigin();
  }

  @Override
  public void undo()
  {
    final Point2D point = this.point;
    this.point = target.getOrigin();
    target.setOrigin(point);
  }

  @Override
  public void release()
  {
    target = null;
    point = null;
  }

}
