/*
 * Undo edit that saves a fill model's radius when it is built and swaps the saved and current
 * radius on each undo.
 */
package icons;

public class FillRadiusBinding extends UndoEdit
{
  private FillModel target;
  private float radius;

  public FillRadiusBinding(final FillModel target)
  {
    this.target = target;
    // The radius to restore is the one the model had when this edit was made.
    radius = this.target.getRadius();
  }

  /**
   * Saved and current value swap places, so repeated calls toggle between them.
   */
  @Override
  public void undo()
  {
    final float radius = this.radius;
    this.radius = target.getRadius();
    target.setRadius(radius);
  }

  @Override
  public void release()
  {
    // Drops the model; undo reads the model, so undo must not run after this.
    target = null;
  }

}
