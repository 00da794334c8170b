/*
 * Undo edit for a composite's element array; undo sets the saved elements and stores the current
 * ones, so a second undo brings them back; release clears both.
 */
package icons;

public class CompositeElementsBinding extends UndoEdit
{
  private CompositeModel target;
  private SettingsModel[] elements;

  public CompositeElementsBinding(final CompositeModel target)
  {
    this.target = target;
    elements = this.target.getElements();
  }

  @Override
  public void undo()
  {
    final SettingsModel[] elements = this.elements;
    this.elements = target.getElements();
    target.setElements(elements);
  }

  @Override
  public void release()
  {
    target = null;
    elements = null;
  }

}
