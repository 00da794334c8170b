package icons;

/**
 * Tool item that wraps a new OrmSchemaAction for each instance.
 */
public class OrmSchemaItem extends ToolItemBase
{
    public OrmSchemaItem()
    {
        super(new OrmSchemaAction());
    }
}
