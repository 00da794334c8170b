/*
 * Keeps an offset model and its source in step: pullState copies X and Y from the target into the
 * model, recording one undo edit per changed axis, while pushState writes the model's X and Y back
 * to the target after the superclass runs.
 */
package icons;

class ShapeTransformSync extends PaintSync
{
  @Override
  public void pullState(final Object target, final Object model)
  {
    final UndoManager undomanager = UndoManager.getEditable();
    super.pullState(target, model);
    float f;
    final OffsetModel storage = (OffsetModel)model;
    final OffsetSource transform = (OffsetSource)target;
    // f is read from the target once per axis; an equal axis records nothing, and without an
    // editable undo manager the model still updates.
    if (!valuesEqual(storage.getX(), f = transform.getX())) {
      if (undomanager != null) undomanager.record(new OffsetXChange(storage));
      storage.setX(f);
    }
    if (!valuesEqual(storage.getY(), f = transform.getY())) {
      if (undomanager != null) undomanager.record(new OffsetYChange(storage));
      storage.setY(f);
    }
  }

  @Override
  public void pushState(final Object target, final Object model)
  {
    super.pushState(target, model);
    final OffsetModel storage = (OffsetModel)model;
    final OffsetSource transform = (OffsetSource)target;
    transform.setX(storage.getX());
    transform.setY(storage.getY());
  }

}
