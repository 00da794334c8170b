package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Decorates a base icon with a badge when the model is modified.
 *
 * @see ModifiedBadgeIcon
 */
class BadgedIcon extends BaseIcon {
	/**
	 * Source of settings, for discovering whether the model has been modified since last saved.
	 */
  private final ChangeTrackable settings;
	/**
	 * The actual badge we paint if needed.
	 */
  private ModifiedBadgeIcon badge;
  /**
   * Back-reference to the owning builder.
   */
	final RibbonMenuBuilder bands;

	/**
	 * Creates a new {@code BadgedIcon}.
	 *
	 * @param bands back-ref
	 * @param settings where to poll for changes to model
	 */
  public BadgedIcon( RibbonMenuBuilder bands, ChangeTrackable settings) {
    super();
    this.bands = bands;
    this.settings = settings;
  }

  /** {@inheritDoc} */
  public void setDimension( Dimension newDimension) {
    super.setDimension( newDimension);
    // The badge is created only on the first paint while modified. Until then there is nothing to
    // resize.
    if ( badge != null) {
      updateBadgePosition();
    }
  }

  private void updateBadgePosition() {
    badge.setDimension( new Dimension( getIconWidth(), getIconHeight()));
  }

  public void paintIcon( Component component, Graphics graphics, int x, int y) {
    super.paintIcon( component, graphics, x, y);
    if ( settings.isModified()) {
      // The badge is created on first need and sized to this icon's current dimension.
      if ( badge == null) {
        badge = new ModifiedBadgeIcon();
        updateBadgePosition();
      }
      // The badge sits in the top-right corner. With a 32-wide icon and a 10-wide badge, it starts
      // at x + 22.
      badge.paintIcon( component, graphics, x + getIconWidth() - badge.getIconWidth(), y);
    }
  }
}
