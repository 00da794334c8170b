/*
 * Undo edit for a shape geometry's count; undo writes the saved count and keeps the current one,
 * so a second undo reverses it; release drops only the target.
 */
package icons;

public class ShapeCountBinding extends UndoEdit
{
  private ShapeGeometry target;
  private int targetvalue;

  public ShapeCountBinding(final ShapeGeometry target)
  {
    this.target = target;
    targetvalue = this.target.getCount();
  }

  @Override
  public void undo()
  {
    final int targetvalue = this.targetvalue;
    this.targetvalue = target.getCount();
    target.setCount(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
