/*
 * Undo edit for a text target's composite model; undo reinstates the saved composite and keeps the
 * current one, so a second undo reverses it; release clears both references.
 */
package icons;

public class TextCompositeBinding extends UndoEdit
{
  private TextTarget target;
  private CompositeModel composite;

  public TextCompositeBinding(final TextTarget target)
  {
    this.target = target;
    composite = this.target.getComposite();
  }

  @Override
  public void undo()
  {
    final CompositeModel composite = this.composite;
    this.composite = target.getComposite();
    target.setComposite(composite);
  }

  @Override
  public void release()
  {
    target = null;
    composite = null;
  }

}
