/*
 * Adds View menu entries when "Menu/View" is enabled, choosing each group from its own preference
 * keys: panes submenu, nicknames, zoom submenu, grid toggles and resource-centric toggles.
 * Embedded or plugin mode lists the groups in one order, with every entry after the panes at index
 * 7. Otherwise the groups come in reverse order, and a counter gives each entry its own index.
 * Entries accumulate in a field so that uninstall can delete their data objects.
 */
package icons;

import org.openide.loaders.DataFolder;

public class ViewMenuInstaller extends MenuContribution {
	private MenuEntryList menuEntries = new MenuEntryList();

	@Override
	public void install(MenuFolderContext context) {
		MenuPreferences menuPrefs = MenuPreferences
				.getInstance(true);
		// With the whole View menu off, nothing is added, so uninstall has nothing to delete.
		if (!menuPrefs.isEnabled("Menu/View"))
			return;

		DataFolder folder = context.getFolder("View");
		// Here the panes submenu takes index 2, and all later entries share index 7, appended in
		// the order written.
		if (Environment.isEmbedded() || Environment.isPluginMode()) {

			if (menuPrefs
											.isEnabled("Menu/View/Panes"))
				menuEntries.add(new MenuEntry(
						PanesMenu.class, 2));

			// Each group starts with a MenuEntry(true, ...) that is added only when at least one
			// of that group's keys is enabled.
			if (menuPrefs
					.isEnabled("Menu/View/Nicknames")) {
				menuEntries.add(new MenuEntry(true,
						7));
				menuEntries.add(new MenuEntry(
						NicknamesConfigAction.class,
						7));
			}

			// The zoom submenu is added if any one of the four zoom keys is on; ZoomMenu then
			// checks each key again for its own items.
			if ((menuPrefs.isEnabled("Menu/View/Zoom In"))
					|| (menuPrefs
							.isEnabled("Menu/View/Zoom Out"))
					|| (menuPrefs
											.isEnabled("Menu/View/Zoom 100% (Actual Size)"))
					|| (menuPrefs
											.isEnabled("Menu/View/Zoom to Region"))) {

				menuEntries.add(new MenuEntry(
						true, 7));
				menuEntries.add(new MenuEntry(
						ZoomMenu.class, 7));
			}

			// A single "Grid" key controls both the snap and the visibility entries.
			if (menuPrefs.isEnabled("Menu/View/Grid")) {
				menuEntries.add(new MenuEntry(
						true, 7));
				menuEntries
						.add(new MenuEntry(
								SnapToGridAction2.class,
								7));
				menuEntries
						.add(new MenuEntry(
								GridVisibilityAction.class,
								7));
			}

			if ((menuPrefs
							.isEnabled("Menu/View/Resource Centric/Extra Resources"))
					|| (menuPrefs
													.isEnabled("Menu/View/Resource Centric/Resources"))) {
				menuEntries.add(new MenuEntry(
						true, 7));
				if (menuPrefs
						.isEnabled("Menu/View/Resource Centric/Extra Resources"))
					menuEntries
							.add(new MenuEntry(
									ExtraResourceAction.class,
									7));
				if (menuPrefs
						.isEnabled("Menu/View/Resource Centric/Resources"))
					menuEntries
							.add(new MenuEntry(
									ResourceCentricAction2.class,
									7));
			}

			// A closing MenuEntry(true, 7) is added in every case in this branch.
			menuEntries.add(new MenuEntry(true, 7));
			context.addEntries(folder, menuEntries);
		} else {
			// mindex starts at 2 and is post-incremented per entry, so every entry in this branch
			// gets a distinct, rising index.
			int mindex = 2;
			if (menuPrefs
											.isEnabled("Menu/View/Panes"))
				menuEntries.add(new MenuEntry(
										PanesMenu.class,
										mindex++));

			// Jumps twelve slots past the panes: mindex is 15 if the panes submenu was added (2,
			// then 3, plus 12) and 14 if not. With every key on, the resource group takes 15 to
			// 17, grid 18 to 20, zoom 21 to 22, nicknames 23 to 24, and the closing entry 25.
			mindex += 12;
			if ((menuPrefs
							.isEnabled("Menu/View/Resource Centric/Resources"))
					|| (menuPrefs
													.isEnabled("Menu/View/Resource Centric/Extra Resources"))) {
				menuEntries
						.add(
								new MenuEntry(true, mindex++));

				// Resources comes before Extra Resources here, the reverse of the embedded branch;
				// the grid group also lists visibility before snap.
				if (menuPrefs
						.isEnabled("Menu/View/Resource Centric/Resources"))
					menuEntries
							.add(
									new MenuEntry(
											ResourceCentricAction2.class,
											mindex++));
				if (menuPrefs
						.isEnabled("Menu/View/Resource Centric/Extra Resources"))
					menuEntries
							.add(
									new MenuEntry(
											ExtraResourceAction.class,
											mindex++));
			}

			if (menuPrefs.isEnabled("Menu/View/Grid")) {
				menuEntries.add(new MenuEntry(
								true, mindex++));
				menuEntries
						.add(
								new MenuEntry(
										GridVisibilityAction.class,
										mindex++));
				menuEntries
						.add(
								new MenuEntry(
										SnapToGridAction2.class,
										mindex++));
			}

			if ((menuPrefs.isEnabled("Menu/View/Zoom In"))
					|| (menuPrefs
											.isEnabled("Menu/View/Zoom Out"))
					|| (menuPrefs
											.isEnabled("Menu/View/Zoom 100% (Actual Size)"))
					|| (menuPrefs
													.isEnabled("Menu/View/Zoom to Region"))) {
				menuEntries
						.add(
								new MenuEntry(true, mindex++));
				menuEntries
						.add(
								new MenuEntry(ZoomMenu.class,
										mindex++));
			}

			if (menuPrefs
					.isEnabled("Menu/View/Nicknames")) {
				menuEntries.add(new MenuEntry(
								true, mindex++));
				menuEntries
						.add(
								new MenuEntry(
										NicknamesConfigAction.class,
										mindex++));
			}

			menuEntries.add(new MenuEntry(
							true, mindex++));

			context.addEntries(folder, menuEntries);
		}
	}

	@Override
	public void uninstall(MenuFolderContext context) {
		MenuEntry[] menuEntries_ = menuEntries.getEntries();

		// A null entry array returns at once, with nothing deleted or cleared.
		if (menuEntries_ == null) {
			return;
		}

		// A failing delete is logged as a warning and skips clear, so the list keeps all entries,
		// including ones already deleted.
		try {
			for (MenuEntry menuEntry : menuEntries_) {
				menuEntry.getDataObject().delete();
			}
			menuEntries.clear();
		} catch (Exception e) {
			ErrorLogger.warn(e);
		}
	}

}
