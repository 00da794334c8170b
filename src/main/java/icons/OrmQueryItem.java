package icons;

/**
 * Tool item that wraps a new ReverseHibernateAction for each instance.
 */
public class OrmQueryItem extends ToolItemBase
{
    public OrmQueryItem()
    {
        super(new ReverseHibernateAction());
    }
}
