/*
 * Keeps the BoundsModel's int i() value from construction; each undo passes it to c(int) and
 * stores what i() returned just before.
 */
package icons;

// undo for a BoundsModel bounds change.
public class BoundsIEdit extends UndoEdit {

  private BoundsModel target;
  private int previous;

  public BoundsIEdit(BoundsModel target) {
    this.target = target;
    previous = target.i();
  }
  
  @Override
  public void undo() {
    int coord = previous;
    previous = target.i();
    target.c(coord);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
