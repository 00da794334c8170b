/*
 * Popup action that resets every shape from getSameShapes within a single ChangeBatch, delegating
 * the per-shape work to ImageShapeBase.resetImagesFor.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

	class ResetImagesAction	implements ActionListener
	{

		public void actionPerformed( ActionEvent e )
		{
			if (!shape.isEditable() ) return;

			final ChangeBatch batch = new ChangeBatch();
			batch.begin( 0 );
			final List sameShapes = shape.getSameShapes();
			ImageShapeBase.resetImagesFor( shape, sameShapes );
			batch.end();
		}

		final ImageShapeBase shape;

		ResetImagesAction( ImageShapeBase shapeBase )
		{
			super();
			this.shape = shapeBase;
		}
	}
