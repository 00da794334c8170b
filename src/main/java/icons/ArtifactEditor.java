/*
 * Lets a holder give an artifact editor the handler for drops on the details view.
 */
package icons;

import javax.swing.TransferHandler;

/**
 * An editor of a story's artifacts that takes the drops of the details it is shown in (see
 * ReferencesTabPanel).
 */
public interface ArtifactEditor {
	void setDropSupport(TransferHandler dropSupport);
}
