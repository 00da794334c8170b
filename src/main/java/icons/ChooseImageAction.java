/*
 * Menu action behind the "Change Image..." item: after a file is chosen, it reapplies the image
 * type to every shape from getSameShapes and refreshes each one. The file chooser, storing and
 * type updates all run inside one ChangeBatch.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

	class ChooseImageAction	implements ActionListener
	{

		public void actionPerformed( ActionEvent e )
		{
			if (!shape.isEditable() ) return;
				
			// The batch is ended whether or not a file was chosen, so a cancelled chooser still
			// closes it.
			ChangeBatch batch = new ChangeBatch();
			batch.begin( 0 );
			final List sameShapes = shape.getSameShapes();
			// The model map records which shapes have a model element, which decides how their old
			// stored image is replaced.
			if ( ImageShapeBase.chooseImageFileFor( shape, sameShapes, ImageShapeBase.buildModelMap( sameShapes ) ) )
			{
				final int imageType = shape.getImageType();
				final Iterator shapeIt = sameShapes.iterator();
				while ( shapeIt.hasNext() )
				{
					ImageShapeBase currentShape = (ImageShapeBase)shapeIt.next();
					final ComponentNode allocated = currentShape.getNode();
					// The type is written through the clicked shape but onto each shape's own
					// node, so all same shapes end up with the image type.
					shape.setImageType( allocated, imageType );
					currentShape.updateAppearance();
				}
			}
			batch.end();
		}

		final ImageShapeBase shape;

		ChooseImageAction( ImageShapeBase shapeBase )
		{
			super();
			this.shape = shapeBase;
		}
	}
