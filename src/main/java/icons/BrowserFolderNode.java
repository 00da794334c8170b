/*
 * Adds the owning browser tree and a folder icon to BrowserNode; subclasses still supply the child
 * loading. folderIcon asks IconLoader for one of two fixed icons on every call.
 */
package icons;

import javax.swing.Icon;

/**
 * A folder of the model browser (BrowserTree) that groups elements under a label, such as the
 * data types or the general user stories of a project.
 */
public abstract class BrowserFolderNode extends BrowserNode {
	protected final BrowserTree folderBrowser;

	protected BrowserFolderNode(BrowserTree browser) {
		super();
		this.folderBrowser = browser;
	}

	/** The folder's icon, open or closed. */
	public Icon folderIcon(boolean isOpen) {
		return isOpen ? IconLoader.loadIcon("icons/toolbar/OpenFolder.png") : IconLoader.loadIcon("icons/toolbar/CloseFolder.png");
	}
}
