/*
 * Menu item that wraps a new StoryboardAction for each instance.
 */
package icons;

public class StoryboardItem extends WrappedAction
{
    public StoryboardItem()
    {
        super(new StoryboardAction());
    }

}
