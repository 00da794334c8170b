/*
 * Puts help, extension, options, configuration, plugin, macro and reset items at the top of the
 * IDE Tools menu, ahead of its existing entries. They form three blocks, with a separator after
 * each block. Each item is created once, in a field, when the configurator is built.
 * removeMenuItems leaves the Tools menu as it is.
 */
package icons;

import com.intellij.openapi.actionSystem.Anchor;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Separator;

public class ToolsMenuConfigurator extends MenuConfigurator {
    /**
     * These instances belong to the configurator and are the ones passed on every addMenuItems
     * call.
     */
    private HelpMenuItem helpItem = new HelpMenuItem();
    private ExtensionMenuItem extensionItem = new ExtensionMenuItem();
    private ToolsOptionItem toolsOptionItem = new ToolsOptionItem(true);
    private ConfigurationItem configItem = new ConfigurationItem();
    private PluginManagerItem pluginItem = new PluginManagerItem();
    private MacroManagerItem macroItem = new MacroManagerItem();
    private ResetItem resetItem = new ResetItem();

    @Override
    public void addMenuItems() {
        // When ToolsMenu is not found, nothing is inserted and nothing is logged.
        DefaultActionGroup toolsMenu = getMenuManager().findGroup("ToolsMenu");
        if (toolsMenu != null) {
            MenuManager menuHost = getMenuManager();
            // items are inserted at the top, so they end up in reverse order
            menuHost.insertAction(toolsMenu, Separator.getInstance(), Anchor.FIRST, "");
            menuHost.insertAction(toolsMenu, resetItem, Anchor.FIRST, "");
            menuHost.insertAction(toolsMenu, macroItem, Anchor.FIRST, "");
            menuHost.insertAction(toolsMenu, Separator.getInstance(), Anchor.FIRST, "");
            menuHost.insertAction(toolsMenu, pluginItem, Anchor.FIRST, "");
            menuHost.insertAction(toolsMenu, configItem, Anchor.FIRST, "");
            menuHost.insertAction(toolsMenu, toolsOptionItem, Anchor.FIRST, "");
            menuHost.insertAction(toolsMenu, Separator.getInstance(), Anchor.FIRST, "");
            menuHost.insertAction(toolsMenu, extensionItem, Anchor.FIRST, "");
            // Inserted last, so help comes first. The final order is: help, extension, separator,
            // options, configuration, plugin, separator, macro, reset, separator, then the menu's
            // existing entries.
            menuHost.insertAction(toolsMenu, helpItem, Anchor.FIRST, "");

            ErrorLogger.info("Loading ToolsMenu Completed");
        }
    }

    /**
     * Inserted items stay in the Tools menu after this call.
     */
    @Override
    public void removeMenuItems() {
    }

}
