package icons;

/**
 * Tool item that wraps a new SyncToClassDiagramAction for each instance.
 */
public class OrmVersionItem extends ToolItemBase
{

    public OrmVersionItem()
    {
        super(new SyncToClassDiagramAction());
    }
}
