/*
 * Assembles a fixed File, Edit, View, Tools and Help tree from MenuSpec and checks entries against
 * the shared MenuPreferences. File and Tools commands and the pane entries are filtered by path,
 * while Edit, Help and the View commands are always added. A sub-menu left empty disappears,
 * because addSubmenu drops it.
 */
package icons;

/**
 * Makes the menu of the main window outside ribbon mode. Its commands use the action keys of the
 * ribbon, and an entry is left out when the menu preferences turn its path off.
 */
public class MenuSpecFactory {
	private static final MenuSpecFactory INSTANCE = new MenuSpecFactory();

	public static MenuSpecFactory getInstance() {
		return INSTANCE;
	}

	private MenuSpecFactory() {
	}

	public MenuSpec create(PaneCatalog catalog) {
		MenuPreferences p = MenuPreferences.getInstance();
		MenuSpec menu = new MenuSpec("Menu");

		MenuSpec file = new MenuSpec("File");
		add(p, file, "a1", "New Project", "Menu/File/New Project");
		add(p, file, "b1", "Open Project", "Menu/File/Open Project");
		add(p, file, "b3", "Save Project", "Menu/File/Save Project");
		// When New, Open and Save are all hidden, the menu is still empty and this separator is
		// dropped.
		file.addSeparator();
		add(p, file, "b17", "Print", "Menu/File/Print");
		// When Print is hidden, the menu already ends with a separator, so this one is skipped.
		file.addSeparator();
		add(p, file, "b19", "Project Properties", "Menu/File/Project Properties");
		menu.addSubmenu(file);

		MenuSpec edit = new MenuSpec("Edit");
		edit.addCommand("c1", "Undo");
		edit.addCommand("c2", "Redo");
		menu.addSubmenu(edit);

		MenuSpec view = new MenuSpec("View");
		MenuSpec panes = new MenuSpec("Panes");
		for (DockablePane pane : catalog.getPanes()) {
			// A pane is checked under "Pane/" plus its frame name; e.g. a pane framed "Outline" is
			// checked as "Pane/Outline".
			if (p.isEnabled("Pane/" + pane.getFrameName())) {
				panes.addPane(pane.getPaneId(), pane.getFrameName());
			}
		}
		view.addSubmenu(panes);
		view.addSeparator();
		view.addCommand("d12", "Full Screen");
		view.addSeparator();
		view.addCommand("d13", "Zoom In");
		view.addCommand("d14", "Zoom Out");
		view.addCommand("d15", "Zoom 100%");
		menu.addSubmenu(view);

		MenuSpec tools = new MenuSpec("Tools");
		add(p, tools, "e21", "Application Options", "Menu/Tools/Application Options");
		add(p, tools, "e83", "Project Options", "Menu/Tools/Project Options");
		menu.addSubmenu(tools);

		MenuSpec help = new MenuSpec("Help");
		help.addCommand("f10", "Help");
		help.addCommand("g4", "About");
		menu.addSubmenu(help);
		return menu;
	}

	private static void add(MenuPreferences p, MenuSpec menu, String actionKey, String label, String path) {
		if (p.isMenuEnabled(path)) {
			menu.addCommand(actionKey, label);
		}
	}
}
