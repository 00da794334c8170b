package icons;

/**
 * The panel that shows a {@link FileTree} of a teamwork project whose files are kept in a local
 * folder (the server folder): the tree's items are the files under it, and the tree's popup asks
 * it to show that folder.
 */
public interface FileTreeHost {

	/** The local folder that holds the project's files; null when there is none yet. */
	LocalFile getServerFolder();

	/** Shows the server folder in the system's file manager. */
	void showInFolder();
}
