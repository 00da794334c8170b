/*
 * Menu item that wraps a new TeamworkFilesAction for each instance.
 */
package icons;

public class UpdateItem extends WrappedAction {
  public UpdateItem()
  {
    super(new TeamworkFilesAction());
  }
}
