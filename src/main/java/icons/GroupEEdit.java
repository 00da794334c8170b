/*
 * Records the GroupModel's e() ShapeListModel when built; each undo passes it to a(ShapeListModel)
 * after storing the current one, and dispose drops both references.
 */
package icons;

// undo for a GroupModel shape list change.
public class GroupEEdit extends UndoEdit {

  private GroupModel target;
  private ShapeListModel previous;

  public GroupEEdit(GroupModel target) {
    this.target = target;
    previous = target.e();
  }
  
  @Override
  public void undo() {
    ShapeListModel list = previous;
    previous = target.e();
    target.a(list);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
