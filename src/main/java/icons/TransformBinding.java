/*
 * Undo edit for a style model's affine transform; undo hands the saved transform to the target and
 * keeps the current one, so undoing twice restores the later transform; release clears both
 * references.
 */
package icons;

import java.awt.geom.AffineTransform;

public class TransformBinding extends UndoEdit
{
  private StyleModel target;
  private AffineTransform transform;

  public TransformBinding(final StyleModel target)
  {
    this.target = target;
    transform = this.target.getTransform();
  }

  @Override
  public void undo()
  {
    final AffineTransform transform = this.transform;
    this.transform = target.getTransform();
    target.setTransform(transform);
  }

  @Override
  public void release()
  {
    target = null;
    transform = null;
  }

}
