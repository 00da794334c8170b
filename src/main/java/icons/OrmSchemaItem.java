package icons;

/**
 * Tool item that wraps a new GenerateDatabaseAction for each instance.
 */
public class OrmSchemaItem extends ToolItemBase
{
    public OrmSchemaItem()
    {
        super(new GenerateDatabaseAction());
    }
}
