package icons;

/**
 * Tool item that wraps a new OrmQueryAction for each instance.
 */
public class OrmQueryItem extends ToolItemBase
{
    public OrmQueryItem()
    {
        super(new OrmQueryAction());
    }
}
