/*
 * Tool item that wraps a new EjbSyncToErdAction for each instance.
 */
package icons;

public class EjbSyncToErdItem extends ToolItemBase
{

    public EjbSyncToErdItem()
    {
        super(new EjbSyncToErdAction());
    }

}
