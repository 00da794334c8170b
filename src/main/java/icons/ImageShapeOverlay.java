/*
 * Overlay laid over an image shape that holds six type buttons (image, reset, advertisement,
 * video, map, web) in a centred three-by-two grid. updateButtons creates or removes all six
 * together, depending on visibility, on the node's type being the help (unspecified) type and on
 * the owner being at least 60 by 60. setVisible, relocate and doLayout each call back into
 * updateButtons, so the buttons appear and disappear as the overlay is shown, moved, resized or
 * the type changes.
 */
package icons;

import java.awt.Dimension;
import java.awt.Point;

	class ImageShapeOverlay
			extends ShapeContainer
	{

		@Override
		public boolean contains( int x, int y )
		{
			// Points outside the container are tested against each button in its own coordinates,
			// found by subtracting the button's position; the six-way null check matches
			// updateButtons, which sets the buttons as a group.
			boolean buttonResult = super.contains( x, y );
			if ( !buttonResult && imageButton != null && clearButton != null
					&& advertisementButton != null && videoButton != null && mapButton != null
					&& webButton != null )
			{
				OverlayButton2[] buttons = {imageButton, clearButton,
						advertisementButton, videoButton, mapButton, webButton};
				int buttonsLength = buttons.length;
				for ( int i = 0; !buttonResult && i < buttonsLength; i++ )
				{
					OverlayButton2 button = buttons[i];
					buttonResult = button.contains( x - button.getX(), y - button.getY() );
				}
			}
			return buttonResult;
		}

		public ImageShapeOverlay( ImageShapeBase newOwner, ShapeComponent shape )
		{
			super( shape );

			owner = newOwner;

			// A null layout leaves button placement entirely to doLayout.
			this.setLayout( null );
		}

		/**
		 * if buttons aren't showing, they can't be expected to be there
		 */
		@Override
		public void setVisible( boolean willBeVisible )
		{
			// Nothing happens when the visibility does not change, which is why callers toggle
			// false then true to force updateButtons to run again.
			if ( willBeVisible != this.isVisible() )
			{
				super.setVisible( willBeVisible );
				updateButtons( willBeVisible );
			}
		}

		/**
		 * Buttons show only when the caller's condition holds, the type is the help type and the
		 * shape is not too small; with no node the type check is skipped. They are created once
		 * and removed and nulled as a group.
		 */
		public void updateButtons( boolean baseConditionsMet )
		{
			boolean willShow = baseConditionsMet;
			if ( willShow )
			{
				final ComponentNode allocated = owner.getNode();
				if ( allocated != null )
				{
					willShow = owner.getShapeImageType( allocated ) == owner.getHelpType();
				}
			}
			if ( willShow )
			{
				willShow = !owner.isTooSmall();
			}
			if ( willShow )
			{
				if ( imageButton == null )
				{
					this.add( ( imageButton = new ImageButton( this ) ) );
					this.add( clearButton = new ResetButton( this ) );
					this.add( advertisementButton = new AdvertisementButton( this ) );
					this.add( videoButton = new VideoButton( this ) );
					this.add( mapButton = new MapButton( this ) );
					this.add( webButton = new WebViewButton( this ) );
				}
			}
			else
			{
				if ( imageButton != null )
				{
					this.remove( imageButton );
					this.remove( clearButton );
					this.remove( advertisementButton );
					this.remove( videoButton );
					this.remove( mapButton );
					this.remove( webButton );

					webButton = null;
					mapButton = null;
					videoButton = null;
					advertisementButton = null;
					clearButton = null;
					imageButton = null;
				}
			}
		}

		/**
		 * Sets the coordinates for the receiver.
		 */
		@Override
		protected void relocate( int left, int top, ShapeOverlay ancestor, Point xlate )
		{
			super.relocate( left, top, ancestor, xlate );
			// Re-laying out after the move keeps the buttons centred on the new bounds.
			doLayout();
		}

		/**
		 * Performs a layout on the buttons.
		 */
		@Override
		public void doLayout()
		{
			// Layout first refreshes the buttons, so it can also add or remove them.
			updateButtons( this.isVisible() );

			if ( imageButton != null )
			{
				double centerX = (double)this.getWidth() / 2d;
				double centerY = (double)this.getHeight() / 2d;

				double mag = 1;

				Dimension buttonSize = imageButton.getPreferredSize();
				double buttonWidth = (double)buttonSize.width * mag;
				double buttonHeight = (double)buttonSize.height * mag;
				double gap = (double)BUTTON_GAP * mag;

				// Example with 24 by 24 buttons, gap 2 and an overlay of 100 by 80: centre (50,
				// 40), columns 12, 38 and 64, rows 15 and 41.
				double col1 = centerX - buttonWidth / 2 - gap - buttonWidth;
				double col2 = centerX - buttonWidth / 2;
				double col3 = centerX + buttonWidth / 2 + gap;
				double rowA = centerY - gap / 2 - buttonHeight;
				double rowB = centerY + gap / 2;

				imageButton.setBounds( (int)col1, (int)rowA, (int)buttonWidth, (int)buttonHeight );
				clearButton.setBounds( (int)col2, (int)rowA, (int)buttonWidth, (int)buttonHeight );
				advertisementButton.setBounds( (int)col3, (int)rowA, (int)buttonWidth,
						(int)buttonHeight );
				videoButton.setBounds( (int)col1, (int)rowB, (int)buttonWidth, (int)buttonHeight );
				mapButton.setBounds( (int)col2, (int)rowB, (int)buttonWidth, (int)buttonHeight );
				webButton.setBounds( (int)col3, (int)rowB, (int)buttonWidth, (int)buttonHeight );
			}
		}

		final ImageShapeBase owner;

		private OverlayButton2 imageButton;
		private OverlayButton2 clearButton;
		private OverlayButton2 advertisementButton;
		private OverlayButton2 videoButton;
		private OverlayButton2 mapButton;
		private OverlayButton2 webButton;

		private final static int BUTTON_GAP = 2;

	}
