/*
 * Undo edit for a stroke's inverse affine transform; undo hands the saved transform to the target
 * and keeps the current one, so undoing twice restores the later transform; release clears both
 * references.
 */
package icons;

import java.awt.geom.AffineTransform;

public class InverseTransformBinding extends UndoEdit
{
  private StrokeState target;
  private AffineTransform transform;

  public InverseTransformBinding(final StrokeState target)
  {
    this.target = target;
    transform = this.target.getInverseTransform();
  }

  @Override
  public void undo()
  {
    final AffineTransform transform = this.transform;
    this.transform = target.getInverseTransform();
    target.setInverseTransform(transform);
  }

  @Override
  public void release()
  {
    target = null;
    transform = null;
  }

}
