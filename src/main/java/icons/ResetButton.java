/*
 * Overlay button that resets the owner shape to its reset type through
 * ImageShapeBase.resetImagesFor; its tooltip and icon path come from the owner shape.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

	class ResetButton	extends OverlayButton2
	{

		public ResetButton( ImageShapeOverlay parent )
		{
			super( parent );
			overlay = parent;
			setToolTipText( parent.owner.getClearTooltip() );
		}

		/**
		 * Resets the owner shape's image type.
		 */
		@Override
		protected void applyType()
		{
			// Non-editable shapes are left untouched and no batch is opened.
			if (!overlay.owner.isEditable() ) return;

			final ChangeBatch batch = new ChangeBatch();
			batch.begin( 0 );

			// Only the overlay's owner is reset, whereas the popup's ResetImagesAction resets all
			// same shapes.
			final List sameShapes = new ArrayList();
			sameShapes.add( overlay.owner );
			ImageShapeBase.resetImagesFor( overlay.owner, sameShapes );
			batch.end();
		}

		@Override
		protected Icon getButtonIcon()
		{
			return IconLoader.getIcon( overlay.owner.getResetIconPath() );
		}

		@Override
		protected int getTargetType()
		{
			// The help type is reported as this button's target type.
			return overlay.owner.getHelpType();
		}

		final ImageShapeOverlay overlay;
	}
