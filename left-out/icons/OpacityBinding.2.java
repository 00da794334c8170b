/*
 * Undo edit that saves the target's opacity when built; each undo swaps it with the current
 * opacity, so repeated undos toggle between the two values.
 */
package icons;

public class OpacityBinding extends UndoEdit
{
  private OpacityModel target;
  private float targetvalue;

  public OpacityBinding(final OpacityModel target)
  {
    this.target = target;
    targetvalue = this.target.getOpacity();
  }

  @Override
  public void undo()
  {
    final float targetvalue = this.targetvalue;
    this.targetvalue = target.getOpacity();
    target.setOpacity(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
