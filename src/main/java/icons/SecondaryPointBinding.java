/*
 * Undo edit for a shape geometry's secondary point; undo exchanges the saved point with the
 * current secondary, so undoing twice restores the later point; release clears both references.
 */
package icons;

import java.awt.geom.Point2D;

public class SecondaryPointBinding extends UndoEdit
{
  private ShapeGeometry target;
  private Point2D point;

  public SecondaryPointBinding(final ShapeGeometry target)
  {
    this.target = target;
    point = this.target.getSecondary();
  }

  @Override
  public void undo()
  {
    final Point2D point = this.point;
    this.point = target.getSecondary();
    target.setSecondary(point);
  }

  @Override
  public void release()
  {
    target = null;
    point = null;
  }

}
