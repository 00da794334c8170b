package icons;

/**
 * Tool item that wraps a new OrmVersionAction for each instance.
 */
public class OrmVersionItem extends ToolItemBase
{

    public OrmVersionItem()
    {
        super(new OrmVersionAction());
    }
}
