/*
 * Overlay button that sets the owner shape to the plain image type, but only after the user has
 * picked an image file.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

	class ImageButton	extends OverlayButton2
	{
		@Override
		protected void applyType()
		{
			// Only the overlay's owner is updated here, unlike the popup actions that use
			// getSameShapes.
			final List sameShapes = new ArrayList();
			sameShapes.add( overlay.owner );
			// If the chooser is cancelled the method returns before super.applyType, so the shape
			// keeps its current type.
			if ( !ImageShapeBase.chooseImageFileFor( overlay.owner, sameShapes, ImageShapeBase.buildModelMap( sameShapes ) ) )
			{
				return;
			}
			super.applyType();
		}

		public ImageButton( ImageShapeOverlay parent )
		{
			super( parent );
			overlay = parent;
			setToolTipText( Messages.getInstance().translate( "Set as Image" ) );
		}

		@Override
		protected Icon getButtonIcon()
		{
			return IconLoader.getIcon( "icons/VPUML/diagram/ImageShape.png" ); //$NON-NLS-1$
		}

		@Override
		protected int getTargetType()
		{
			return overlay.owner.getImageType();
		}

		final ImageShapeOverlay overlay;
	}
