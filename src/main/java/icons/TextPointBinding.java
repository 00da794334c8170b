/*
 * Undo edit for a text target's point model; undo restores the saved point and keeps the current
 * one, so repeated undos alternate; release clears both.
 */
package icons;

public class TextPointBinding extends UndoEdit
{
  private TextTarget target;
  private PointModel point;

  public TextPointBinding(final TextTarget target)
  {
    this.target = target;
    point = this.target.getPoint();
  }

  @Override
  public void undo()
  {
    final PointModel point = this.point;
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
