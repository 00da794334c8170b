/*
 * Tool item that wraps a new SyncToErdAction for each instance.
 */
package icons;

public class SyncToErdItem extends ToolItemBase
{

  public SyncToErdItem()
  {
    super(new SyncToErdAction());
  }              
}
