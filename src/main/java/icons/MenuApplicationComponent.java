/*
 * Application component that drives a fixed set of MenuConfigurators: initComponent installs each
 * one and disposeComponent uninstalls each one, both in array order.
 */
package icons;

import com.intellij.openapi.components.ApplicationComponent;

/**
 * The IntelliJ integration's entries in the IDE's main menu: when the host loads the plug-in it
 * initializes this component, which has the menu configurators fill the host's menus (the
 * Modeling menu before "GoToMenu" and the Format menu after "ViewMenu" of "MainMenu", and the
 * program's entries of "HelpMenu" and at the top of "ToolsMenu"); disposing it takes them out
 * again (the Tools entries stay). A configurator whose menu the host does not have adds nothing.
 */
public class MenuApplicationComponent implements ApplicationComponent {
	/**
	 * The array order is both the install order and the uninstall order; uninstall does not run in
	 * reverse.
	 */
	private final MenuConfigurator[] configurators = { new ModelingMenuConfigurator(), new FormatMenuLoader(), new HelpMenuLoader(), new ToolsMenuConfigurator() };

	/**
	 * The fixed name the host knows this component by.
	 */
	public String getComponentName() {
		return "MenuApplicationComponent";
	}

	public void initComponent() {
		for (MenuConfigurator configurator : configurators) {
			configurator.install();
		}
	}

	public void disposeComponent() {
		for (MenuConfigurator configurator : configurators) {
			configurator.uninstall();
		}
	}
}
