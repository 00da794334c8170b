/*
 * Popup action that changes the image type of every shape returned by getSameShapes to the type
 * code carried in the menu item's action command. Choosing the image type first asks for a file;
 * leaving the image type drops each shape's stored image. Afterwards it refreshes the overlay
 * buttons, all inside one ChangeBatch.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

	class ImageTypeAction	implements ActionListener
	{

		public void actionPerformed( ActionEvent e )
		{
			if (!shape.isEditable() ) return;
				
			ChangeBatch batch = new ChangeBatch();
			batch.begin( 0 );

			//The new image type.
			int chosenImageType = Integer.parseInt( e.getActionCommand() );
			// The action command holds the numeric type code that createTypeItem set on the menu
			// item.
			final List sameShapes = shape.getSameShapes();
			final int initialImageType = shape.getImageType();

			final HashMap modelMap = ImageShapeBase.buildModelMap( sameShapes );
			boolean changeTheShape = true;
			// Switching to the image type needs a file; if the chooser is cancelled, no shape is
			// changed.
			if ( chosenImageType == initialImageType )
			{
				changeTheShape = ImageShapeBase.chooseImageFileFor( shape, sameShapes, modelMap );
			}
			if (changeTheShape )
			{
				final Iterator shapeIt = sameShapes.iterator();
				while ( shapeIt.hasNext() )
				{
					ImageShapeBase currentShape = (ImageShapeBase)shapeIt.next();
					final ComponentNode allocated = currentShape.getNode();
					// The previous type is read before it is overwritten, because the clean-up
					// below depends on it.
					final int previousType = shape.getShapeImageType( allocated );
					shape.setImageType( allocated, chosenImageType );
					currentShape.updateAppearance();

					// Only a shape that is leaving the image type loses its image: the stored file
					// is removed when the shape has a model element, otherwise only the image name
					// is cleared.
					if ( chosenImageType != initialImageType && previousType == initialImageType )
					{
						if ( modelMap.get(currentShape ) != null )
						{
							FileStore store = currentShape.getImageSource();
							if ( store != null )
							{
								ImageShapeBase.removeStoredImageFor( currentShape, allocated, store );
							}
						}
						else
						{
							currentShape.setImageName( allocated, (String)null );
						}
					}
				}
			}
			
			// The help type is the one that shows the overlay buttons, so for a selected shape
			// they are rebuilt and laid out directly.
			if ( chosenImageType == shape.getHelpType())
			{
				if (shape.isSelected() )
				{
					Iterator shapeIt = sameShapes.iterator();
					while ( shapeIt.hasNext() )
					{
						final ShapeOverlay overlay = ( (ImageShapeBase)shapeIt.next() ).getOverlay();
						if ( overlay instanceof ImageShapeOverlay )
						{
							( (ImageShapeOverlay)overlay).updateButtons( true );
							overlay.doLayout();
							overlay.repaint();
						}
					}
				}
			}
			else
			{
				final Iterator shapeIt = sameShapes.iterator();
				while ( shapeIt.hasNext() )
				{
					final ShapeOverlay overlay = ( (ImageShapeBase)shapeIt.next() ).getOverlay();
					if ( overlay instanceof ImageShapeOverlay )
					{
						// Toggling visibility gets past ImageShapeOverlay.setVisible's change
						// guard so that updateButtons runs again for the new type.
						overlay.setVisible( false );
						overlay.setVisible( true );
					}
				}
			}

			batch.end();
		}

		final ImageShapeBase shape;

		ImageTypeAction( ImageShapeBase shapeBase )
		{
			super();
			this.shape = shapeBase;
		}
	}
