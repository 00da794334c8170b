/*
 * Menu item that wraps a new FormatCopierAction for each instance.
 */
package icons;

public class SpellCheckItem extends WrappedAction {
    public SpellCheckItem() {
        super(new FormatCopierAction());
    }
}
