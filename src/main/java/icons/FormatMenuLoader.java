/*
 * Adds the Format menu to the main menu and takes it away again. install looks up the MainMenu
 * group, builds a FormatMenuGroup and inserts it after ViewMenu, and uninstall removes that same
 * stored group. Both calls do nothing when no MainMenu group exists.
 */
package icons;

import com.intellij.openapi.actionSystem.Anchor;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

/**
 * Format菜单加载器
 * 
 */
public class FormatMenuLoader extends MenuConfigurator {

    private MenuHost menuContext = null;
    
    /**
     * Holds the group that install inserted so that uninstall removes that exact object; it stays
     * null if install never ran or found no MainMenu.
     */
    private DefaultActionGroup formatMenu = null;

    @Override
    public void install() {
        menuContext = this.host();
        DefaultActionGroup group = menuContext.getGroup("MainMenu");
        if (group != null) {
            formatMenu = new FormatMenuGroup().create(menuContext);
            menuContext.insert(group, formatMenu, Anchor.AFTER, "ViewMenu");
            ErrorLogger.log("Loading FormatMenu Completed ");
        }
    }

    @Override
    public void uninstall() {
        menuContext = this.host();
        DefaultActionGroup group = menuContext.getGroup("MainMenu");
        if (group != null) {
            group.remove(formatMenu);
            ErrorLogger.log("Unloading FormatMenu Completed ");
        }
    }

}
