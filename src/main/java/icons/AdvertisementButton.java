/*
 * Overlay button that offers the advertisement placeholder type, supplying its icon, translated
 * tooltip and a target type code that the overlay's owner shape defines.
 */
package icons;

import javax.swing.Icon;

	class AdvertisementButton	extends OverlayButton2
	{

		public AdvertisementButton( ImageShapeOverlay parent )
		{
			super( parent );
			overlay = parent;
			setToolTipText( Messages.getInstance().translate( "Set as Advertisement" ) );
		}

		@Override
		protected Icon getButtonIcon()
		{
			return IconLoader.getIcon( "icons/VPUML/diagram/wireframediagram/AdvertisementIcon.png" );
		}

		@Override
		protected int getTargetType()
		{
			return overlay.owner.getAdvertisementType();
		}

		final ImageShapeOverlay overlay;
	}
