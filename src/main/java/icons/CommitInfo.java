package icons;

/**
 * A change of code synchronization that is being committed: the code element it changed. The
 * sync actions (AbstractSyncAction) provide it; the sync handlers run it and tell their listeners
 * after the commit.
 */
public interface CommitInfo
{
	/** The code element the change is about. */
	ModelElement4 getElement();
}
