package icons;

/**
 * Tool item that wraps a new SyncToEjbDiagramAction for each instance.
 */
public class EjbMessageItem extends ToolItemBase
{

  public EjbMessageItem()
  {
    super(new SyncToEjbDiagramAction());
  }
}
