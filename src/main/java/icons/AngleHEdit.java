/*
 * Keeps the AngleModel's int h() value from construction; each undo passes it to a(int) and stores
 * what h() returned just before.
 */
package icons;

// undo for a AngleModel angle change.
public class AngleHEdit extends UndoEdit {

  private AngleModel target;
  private int previous;

  public AngleHEdit(AngleModel target) {
    this.target = target;
    previous = target.h();
  }
  
  @Override
  public void undo() {
    int coord = previous;
    previous = target.h();
    target.a(coord);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
