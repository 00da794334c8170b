/*
 * Pulls an image target's index into a bounds model; an equal index leaves the model untouched,
 * and without an editable undo manager a changed index is still applied, just not recorded.
 */
package icons;

abstract class ValueChangeSetter extends EqualityBase
{
  public void pullState(final Object target, final Object model)
  {
    final UndoManager undoManager = UndoManager.getEditable();
    final BoundsModel handler = (BoundsModel)model;
    final int index = ((ImageTarget)target).getIndex();
    // Record an undo step before applying a changed index.
    if (!valuesEqual(handler.getIndex(), index)) {
      if (undoManager != null) undoManager.record(new BoundsIEdit(handler));
      handler.setIndex(index);
    }
  }

}
