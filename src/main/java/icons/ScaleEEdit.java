/*
 * Keeps the ScaleModel's double e() value from construction; each undo passes it to d(double) and
 * stores what e() returned before.
 */
package icons;

// undo for a ScaleModel scale change.
public class ScaleEEdit extends UndoEdit {

  private ScaleModel target;
  private double previous;

  public ScaleEEdit(ScaleModel target) {
    this.target = target;
    previous = target.e();
  }
  
  @Override
  public void undo() {
    double r = previous;
    previous = target.e();
    target.d(r);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
