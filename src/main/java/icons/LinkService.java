/*
 * Holds the link source given at construction and returns it. It keeps no other state.
 */
package icons;

/**
 * Follows the links of the workspace's project (made on first use, see WorkspaceController.getLinkService).
 */
public class LinkService {
	private final LinkSource source;

	public LinkService(LinkSource source) {
		this.source = source;
	}

	public LinkSource getSource() {
		return source;
	}
}
