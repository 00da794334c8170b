/*
 * Passes a new HomePageAction to WrappedAction; used in the help web submenu.
 */
package icons;

public class HomePageItem extends WrappedAction {
    public HomePageItem() {
        super(new HomePageAction());
    }
}
