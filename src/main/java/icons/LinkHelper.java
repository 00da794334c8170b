/*
 * Holds the link service it was given, unchanged, and hands it out. It adds no behaviour of its
 * own.
 */
package icons;

/**
 * Works with the workspace's link service (made on first use, see WorkspaceController.getLinkHelper).
 */
public class LinkHelper {
	private final LinkService linkService;

	public LinkHelper(LinkService linkService) {
		this.linkService = linkService;
	}

	public LinkService getLinkService() {
		return linkService;
	}
}
