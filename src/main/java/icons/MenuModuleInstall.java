/*
 * Runs a fixed list of menu contributions against a new MenuFolderContext: restored calls install
 * on each one, and uninstalled calls uninstall on each one, both in array order.
 */
package icons;

import org.openide.modules.ModuleInstall;

/**
 * The NetBeans integration's entries in the IDE's main menu: when the host restores the module
 * it runs this installer, which has the menu contributions fill the menu folders of the host's
 * configuration ("Menu/File", "Menu/Edit", "Menu/View", "Menu/F&ormat", "Menu/&Modeling", "Menu/Help", and
 * the start action in "Menu/Tools"); uninstalling the module takes them out again.
 */
public class MenuModuleInstall extends ModuleInstall {
	// static: a module installer is a shared object that keeps no instance fields
	private static final MenuContribution[] contributions = { new FileMenuContribution(), new EditMenuContribution(), new ViewMenuInstaller(), new FormatMenuContributor(),
			new ModelingMenuModule(), new HelpMenuContributor(), new EjbToolsMenuInstaller() };

	@Override
	public void restored() {
		MenuFolderContext context = new MenuFolderContext();
		for (MenuContribution contribution : contributions) {
			// An exception thrown by one contribution ends the loop, so the contributions after it
			// are not installed.
			contribution.install(context);
		}
	}

	@Override
	public void uninstalled() {
		MenuFolderContext context = new MenuFolderContext();
		// Uninstalling walks the same order as installing, not the reverse order.
		for (MenuContribution contribution : contributions) {
			contribution.uninstall(context);
		}
	}
}
