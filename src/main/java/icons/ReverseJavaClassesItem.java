/*
 * Tool item that wraps a new ReverseJavaClassesAction for each instance.
 */
package icons;

public class ReverseJavaClassesItem extends ToolItemBase
{
    public ReverseJavaClassesItem()
    {
        super(new ReverseJavaClassesAction());
    }
}
