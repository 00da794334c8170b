/*
 * Offers one drag in two flavors: the tree's FileItem array, and a standard list of java.io.File
 * built from the LocalFile wrappers. The item flavor is listed first, the preferred position under
 * Transferable's ordering.
 */
package icons;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The items dragged out of a file tree: other programs get the files as a file list, the tree
 * itself gets its own items (the topmost selected ones) through {@link #ITEMS_FLAVOR}.
 */
class TreeTransferable implements Transferable {

	/** The flavor of the tree's items, a FileItem[] within this program. */
	static final DataFlavor ITEMS_FLAVOR = new DataFlavor(FileItem[].class, "File tree items");

	private final LocalFile[] localFiles;
	private final FileItem[] items;

	TreeTransferable(LocalFile[] localFiles, FileItem[] items) {
		this.localFiles = localFiles;
		this.items = items;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { ITEMS_FLAVOR, DataFlavor.javaFileListFlavor };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return ITEMS_FLAVOR.equals(flavor) || DataFlavor.javaFileListFlavor.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (ITEMS_FLAVOR.equals(flavor)) {
			// A copy of the array, so a receiver can't change the one this transfer holds.
			return items.clone();
		}
		if (DataFlavor.javaFileListFlavor.equals(flavor)) {
			// A new list on each call, in the order of the local files.
			List<File> files = new ArrayList<File>();
			for (LocalFile file : localFiles) {
				files.add(file.getFile());
			}
			return files;
		}
		throw new UnsupportedFlavorException(flavor);
	}
}
