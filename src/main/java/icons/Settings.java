/*
 * Static switches for file and edit menu commands, fixed at class load from the Features flags,
 * plus a pass-through check of RuntimeFlags.
 */
package icons;

/** Edition-dependent commands of the file and edit menus (see Features). */
public class Settings {
	/**
	 * Printing is enabled in every edition.
	 */
	public static final boolean printEnabled = true;
	public static final boolean bookmarkDialogEnabled = Features.bookmarkSupport;
	public static final boolean addBookmarkEnabled = Features.bookmarkSupport;
	public static final boolean copyAsXmlEnabled = Features.xmlClipboardSupport;
	public static final boolean useCaseExportEnabled = Features.wordModel;

	private Settings() {
	}

	/** Whether the runtime registry has no entries yet (see RuntimeFlags.isRegistryEmpty). */
	public static boolean isRegistryEmpty() {
		return RuntimeFlags.isRegistryEmpty();
	}
}
