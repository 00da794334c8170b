/*
 * Keeps an owner node's owned region apart from its callers. The setter and the getter both copy
 * the rectangle, so changing a passed or returned rectangle never changes the stored one.
 */
package icons;

import java.awt.Rectangle;

/**
 * The layout state of an owner node: besides the children's places, the region its owned figures
 * cover, in canvas coordinates (null when it owns none).
 */
public class OwnerLayoutState extends NodeLayoutState {
	private Rectangle ownedRegion;

	public Rectangle getOwnedRegion() {
		return ownedRegion != null ? new Rectangle(ownedRegion) : null;
	}

	public void setOwnedRegion(Rectangle region) {
		ownedRegion = region != null ? new Rectangle(region) : null;
	}
}
