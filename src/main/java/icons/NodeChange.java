/*
 * Undo edit for a style model's node state; undo restores the saved node and keeps the current
 * one, so repeated undos alternate; release clears both.
 */
package icons;

public class NodeChange extends UndoEdit
{
  private StyleModel target;
  private NodeState node;

  public NodeChange(final StyleModel target)
  {
    this.target = target;
    node = this.target.getNode();
  }

  @Override
  public void undo()
  {
    final NodeState node = this.node;
    this.node = target.getNode();
    target.setNode(node);
  }

  @Override
  public void release()
  {
    target = null;
    node = null;
  }

}
