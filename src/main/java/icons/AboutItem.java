/*
 * Hands a new AboutAction instance to the WrappedAction superclass constructor; HelpMenuLoader
 * inserts one.
 */
package icons;

public class AboutItem extends WrappedAction {
    public AboutItem() {
        super(new AboutAction());
    }
}
