/*
 * Paints an image-capable shape according to its image type, which it resolves through an
 * ImageShapeKinds owner. The help, advertisement, video, map and web types are drawn as a framed
 * box with a diagonal cross and a centred icon. Any other type draws an image or icon scaled to
 * fit and centred, and a shape of the image type with no loaded image falls back to the generic
 * image icon.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

	class ImageShapeRenderer	extends ShapeComponentRenderer
	{

		@Override
		protected boolean isHit( double paramDouble1, double paramDouble2, ShapeComponent shape, boolean strictContains )
		{
			// Hits are tested against the full shape bounds (inset 0), whatever strictContains
			// says.
			return insetBounds( shape, 0 ).contains( paramDouble1, paramDouble2 );
		}

		@Override
		protected void paintShape( Graphics2D graphics, ShapeComponent shape )
		{
			final Graphics2D g2 = PaintUtils.prepareGraphics( graphics, shape );
			Paint savedPaint = g2.getPaint();
			Stroke savedStroke = g2.getStroke();

			try
			{
				final int w = shape.getWidth();
				final int h = shape.getHeight();

				Color lineColor = PaintUtils.getLineColor(shape);
				Color fillColor = PaintUtils.getFillColor(shape);
				// Shapes that do not support image types, or that have no node, keep the
				// unspecified type and are drawn as a placeholder.
				int shapeType = owner.getUnspecifiedType();

				Icon icon = null;
				Image iconImage = null;

				if ( owner.supportsImageTypes( shape ) )
				{
					if ( shape instanceof ImageCapableShape )
					{
						ComponentNode node = ((ImageCapableShape)shape).getNode();
						if ( node != null )
						{
							shapeType = owner.getImageTypeOf( node );
							// A non-image type never gets an image, only the icon that the owner
							// returns for it.
							if ( shapeType == owner.getImageType() )
							{
								iconImage = owner.getImageOf( shape );
								if ( iconImage == null )
								{
									icon = IconLoader.getIcon( "icons/VPUML/diagram/ImageShape.png" ); //$NON-NLS-1$
								}
							}
							else
							{
								icon = owner.getTypeIcon( shapeType );
							}
						}
					}
				}

				// These five types share the placeholder drawing; the frame is inset by 2, so it
				// runs from (1, 1) with size w-2 by h-2.
				if ( shapeType == owner.getUnspecifiedType() || shapeType == owner.getAdvertisementType() ||
						shapeType == owner.getVideoType() || shapeType == owner.getMapType() ||
						shapeType == owner.getWebType() )
				{
					PaintUtils.paintFrame( g2, insetBounds( shape, 2 ), 2.0, lineColor, fillColor );

					g2.setStroke( PaintUtils.createStroke( 1.0F ) );

					// The 4.5 margin keeps the cross inside the 2-pixel frame, so a 100 by 80
					// shape gets lines from (4.5, 4.5) to (95.5, 75.5) and from (95.5, 4.5) to
					// (4.5, 75.5).
					final double margin = 4.5;
					final double x = margin;
					final double y = margin;
					final double maxx = w - margin;
					final double maxy = h - margin;

					g2.setPaint( lineColor );
					g2.setStroke( PaintUtils.createStroke( 2.0F ) );
					Line2D line = new Line2D.Double( x, y, maxx, maxy );
					g2.draw( line );
					line = new Line2D.Double( maxx, y, x, maxy );
					g2.draw( line );

					if ( icon != null )
					{
						icon.paintIcon( shape, g2, (int)( (double)w/2 - icon.getIconWidth()/2.0 ), (int)( (double)h/2 - icon.getIconHeight()/2.0 ) );
					}
				}
				else
				{
					double iconScale = 1;

					if ( icon != null )
					{
						// The icon is painted into an ARGB buffer so it can be scaled in the same
						// way as a stored image.
						iconImage = new BufferedImage( icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB );
						Graphics g = iconImage.getGraphics();
						icon.paintIcon( shape, g, 0, 0 );
					}

					if ( iconImage != null )
					{
						final int imageWidth = iconImage.getWidth( shape );
						final int imageHeight = iconImage.getHeight( shape );

						// The smaller ratio keeps the whole image inside the shape: for a 200 by
						// 100 shape and a 400 by 400 image, scales 0.5 and 0.25 give 0.25, so it
						// is drawn 100 by 100 at (50, 0).
						double scale1 = (double)w/(double)imageWidth;
						double scale2 = (double)h/(double)imageHeight;
						if ( scale1 > scale2 )
						{
							iconScale = scale2;
						}
						else
						{
							iconScale = scale1;
						}

						// Stored images are never enlarged beyond their natural size, while icons
						// for other types may be scaled up.
						if ( shapeType == owner.getImageType() && iconScale > 1 )
						{
							iconScale = 1;
						}

						final double drawWidth = (double)imageWidth * iconScale;
						final double drawHeight = (double)imageHeight * iconScale;

						g2.drawImage( iconImage, (int)( (double)w/2 - drawWidth / 2 ), (int)( (double)h/2 - drawHeight / 2 ), (int)( drawWidth ), (int)( drawHeight ), shape );
					}
				}
			}
			finally
			{
				// The saved paint and stroke are restored even if painting throws, because the
				// lines above change both.
				g2.setPaint( savedPaint );
				g2.setStroke( savedStroke );
			}
		}

		private Rectangle2D insetBounds( ShapeComponent shape, double inset )
		{
			// Half of the inset goes on each side, so the rectangle stays centred in the shape.
			return new Rectangle2D.Double( inset/2, inset/2, shape.getWidth()-inset, shape.getHeight()-inset );
		}

		ImageShapeRenderer( ImageShapeKinds owner )
		{
			super();

			this.owner = owner;
		}

		final ImageShapeKinds owner;

	}
