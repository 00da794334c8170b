/*
 * Overlay button that offers the map placeholder type, with its icon, translated tooltip and the
 * owner shape's map type code.
 */
package icons;

import javax.swing.Icon;

	class MapButton	extends OverlayButton2
	{
		public MapButton( ImageShapeOverlay parent )
		{
			super( parent );
			overlay = parent;
			setToolTipText( Messages.getInstance().translate( "Set as Map" ) );
		}

		@Override
		protected Icon getButtonIcon()
		{
			return IconLoader.getIcon( "icons/VPUML/diagram/wireframediagram/MapIcon.png" );
		}

		@Override
		protected int getTargetType()
		{
			return overlay.owner.getMapType();
		}

		final ImageShapeOverlay overlay;
	}
