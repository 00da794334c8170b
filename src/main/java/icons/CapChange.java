/*
 * Undo edit for a stroke's cap value; undo exchanges the saved and current cap, so a second undo
 * brings back the later cap.
 */
package icons;

public class CapChange extends UndoEdit
{
  private StrokeState target;
  private int cap;

  public CapChange(final StrokeState target)
  {
    this.target = target;
    cap = this.target.getCap();
  }

  @Override
  public void undo()
  {
    final int cap = this.cap;
    this.cap = target.getCap();
    target.setCap(cap);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
