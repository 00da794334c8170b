package icons;

/**
 * What is shown of a revision when a diagram is compared with it.
 */
public class RevisionInfo {
	private final Revision revision;

	public RevisionInfo(Revision revision) {
		this.revision = revision;
	}

	public Revision getRevision() {
		return revision;
	}
}
