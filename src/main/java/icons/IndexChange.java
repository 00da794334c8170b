/*
 * Undo edit for a style model's integer index; undo swaps the saved and current index, so a second
 * undo reverses it; release drops only the target.
 */
package icons;

public class IndexChange extends UndoEdit
{
  private StyleModel target;
  private int targetvalue;

  public IndexChange(final StyleModel target)
  {
    this.target = target;
    targetvalue = this.target.getIndex();
  }

  @Override
  public void undo()
  {
    final int targetvalue = this.targetvalue;
    this.targetvalue = target.getIndex();
    target.setIndex(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
