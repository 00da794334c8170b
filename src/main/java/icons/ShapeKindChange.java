/*
 * Undo edit for a connector shape's integer kind; undo swaps the saved and current kind, so a
 * second undo reverses it; release drops only the target.
 */
package icons;

public class ShapeKindChange extends UndoEdit
{
  private ConnectorShapeState target;
  private int kind;

  public ShapeKindChange(final ConnectorShapeState target)
  {
    this.target = target;
    kind = this.target.getKind();
  }

  @Override
  public void undo()
  {
    final int kind = this.kind;
    this.kind = target.getKind();
    target.setKind(kind);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
