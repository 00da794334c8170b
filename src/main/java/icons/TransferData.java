/*
 * Holds the two arrays of a drag or copy as given, without copying them; package code reads the
 * final fields directly.
 */
package icons;

/**
 * What a drag or copy takes from a file tree: the local files of every selected item (nested ones
 * included) and the topmost selected items (those without a selected ancestor).
 */
class TransferData {

	final LocalFile[] localFiles;

	final FileItem[] items;

	TransferData(LocalFile[] localFiles, FileItem[] items) {
		this.localFiles = localFiles;
		this.items = items;
	}
}
