package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

	/**
	 * Base class for shapes that show an image or one of several placeholder
	 * types, selectable through a popup menu or overlay buttons.
	 */
	public abstract class ImageShapeBase	extends ImageCapableShape
	{

		/**
		 * tests for whether the shape is too small to use its overlay buttons
		 */
		final boolean isTooSmall()
		{
			// The overlay buttons need at least 60 pixels in both directions; falling below that
			// in either one hides them.
			return getWidth() < 60 || getHeight() < 60;
		}

		@Override
		protected final void sizeChanged()
		{
			super.sizeChanged();

			// A resize can cross the 60-pixel limit, so the buttons are re-evaluated on every size
			// change.
			ShapeOverlay colorOverlay = getOverlay();
			if ( colorOverlay instanceof ImageShapeOverlay )
			{
				( (ImageShapeOverlay)colorOverlay ).updateButtons( !isTooSmall() );
			}
		}

		/** Moves the shape and refreshes the overlay of a selected shape. */
		@Override
		public final void moveTo( int x, int y )
		{
			super.moveTo( x, y );
			if ( isSelected() )
			{
				final UndoManager undo = UndoManager.getCurrent();
				// The overlay is moved with the shape only while the current change log is busy;
				// other moves leave it alone here.
				if ( undo != null && undo.isBusy() )
				{
					final ShapeOverlay overlay = getOverlay();
					if ( overlay != null )
					{
						overlay.updateLocation();
						overlay.doLayout();
					}
				}
			}
		}

		/**
		 * Applies the new bounds; an image produced by the renderer replaces
		 * the shape's image.
		 */
		@Override
		protected final void applyBounds( Rectangle newBounds, boolean boundsChanged,
				boolean atomic, Rectangle newClip, Point lastMousePos,
				Point lastClickPos )
		{
			// The clipped flag is set before the superclass applies the bounds. A non-empty clip
			// means clipped, and a clipped shape is not resized to a rendered image.
			final boolean wasClipped = !newClip.isEmpty();
			setClipped( wasClipped );

			super.applyBounds( newBounds, boundsChanged, atomic, newClip, lastMousePos,
					lastClickPos );

			final Renderer renderer = getPresentation().getRenderer();
			if ( renderer instanceof ImageRenderer )
			{
				final BufferedImage image = ( (ImageRenderer)renderer ).getRenderedImage();
				if ( image != null )
				{
					// A renderer that produced an image replaces the stored image, and the shape
					// is then switched to the image type.
					setImageAndStore( image, null, !wasClipped );
					setImageType( getNode(), getImageType() );
					updateAppearance();
				}
			}
		}
		
		/**
		 * Sets the image and stores it in the image store.
		 */
		public void setImage( BufferedImage image )
		{
			// The shape is resized to the image only when it has no custom size.
			setImageAndStore( image, null, !hasCustomSize() );
			setImageType( getNode(), getImageType() );
			updateAppearance();
		}

		@Override
		protected final void applyState( ComponentState state, String property )
		{
			// While the change log is busy, the buttons of a selected shape are rebuilt before the
			// superclass applies the state.
			if ( isSelected() )
			{
				final UndoManager undo = UndoManager.getCurrent();
				if ( undo != null && undo.isBusy() )
				{
					final ShapeOverlay overlay = getOverlay();
					if ( overlay instanceof ImageShapeOverlay )
					{
						( (ImageShapeOverlay)overlay ).updateButtons( true );
						overlay.doLayout();
					}
				}
			}
			super.applyState( state, property );
		}

		@Override
		protected final void resolve( ElementLookup known, ProblemSink problemSink )
		{

			super.resolve( known, problemSink );

			// An image already loaded, for example by setNode or hostChanged, is kept; a load
			// happens only for the image type with a non-empty file name.
			if ( image == null )
			{
				final ComponentNode node = getNode();
				if ( node != null )
				{
					if ( getShapeImageType( node ) == getImageType() )
					{
						final String fileName = getImageFileName( node );
						if ( fileName != null && fileName.length() > 0 )
						{
							loadImage( node );
						}
					}
				}
			}
		}

		protected abstract String getImageFileName( ComponentNode node );

		protected abstract int getImageType();

		protected abstract int getHelpType();
		protected abstract int getAdvertisementType();
		protected abstract int getVideoType();
		protected abstract int getMapType();
		protected abstract int getWebType();
		protected abstract int getShapeImageType( ComponentNode node );

		final public BufferedImage getImage()
		{
			return image;
		}

		protected ImageShapeBase( DiagramCanvas canvas, StereotypedNodeSpec nodeSpec )
		{
			super( canvas, nodeSpec );

			// Auto size is off, so the size comes from the user or from storeImage when it
			// resizes.
			setAutoSize( false );
		}

		@Override
		protected final void hostChanged( ShapeHost oldHost, Object origin )
		{
			super.hostChanged( oldHost, origin );
			ComponentNode allocated = getNode();
			if (allocated != null)
			{
				// The image store is found through the canvas's project, so a host change reloads
				// the image from the new store.
				loadImage( allocated );
			}
		}

		protected abstract Icon getIcon(int type);

		@Override
		protected final ShapeOverlay createOverlay()
		{
			return new ImageShapeOverlay( this, this );
		}

		@Override
		protected final void setNode( ComponentNode node )
		{
			super.setNode( node );
			loadImage( node );
		}

		private void loadImage( ComponentNode node )
		{
			// The image is cleared first, so a non-image type, a missing store or entry, or a read
			// failure all leave it null and the renderer falls back to the placeholder.
			image = null;
			if ( getShapeImageType( node ) == getImageType() )
			{
				final String fileName = getImageFileName( node );
				if ( fileName != null )
				{
					FileStore store = getImageSource();
					if ( store != null )
					{
						FileEntry entry = store.getEntry( fileName );
						if ( entry != null )
						{
							try
							{
								final InputStream stream = entry.openStream();
								if ( stream != null )
								{
									try
									{
										// ImageIO.read returns null for a format it cannot decode,
										// which leaves the image null.
										image = ImageIO.read( stream );
									}
									finally
									{
										stream.close();
									}
								}
							}
							catch ( Exception e )
							{
								// Read errors are logged and not thrown, so the shape still opens,
								// just without its image.
								ErrorLogger.log( e );
							}
						}
					}
				}
			}
		}

		@Override
		protected final void propertyChanged( ComponentState oldState, String property )
		{
			// Both the image-change and the file-name property trigger a reload; the superclass is
			// notified only after the reload.
			if ( isRelevantChange( oldState ) )
			{
				if ( getImageChangeProperty().equals( property ) )
				{
					loadImage( getNode() );
				}
				else
				{
					if ( getImageFileProperty().equals( property ) )
					{
						loadImage( getNode() );
					}
				}
			}
			super.propertyChanged( oldState, property );
		}

		protected abstract String getImageFileProperty();

		protected abstract String getImageChangeProperty();

		protected abstract boolean isRelevantChange( ComponentState oldState );

		/**
		 * Maps each shape that has both a node and a model element to that element. Shapes missing
		 * either are left out, and a missing entry later means only the name is cleared and the
		 * stored file is kept. Every list element must be an ImageCapableShape.
		 */
		public static HashMap buildModelMap( List shapes )
		{
			HashMap modelMap = new HashMap( shapes.size() );
			//Iterate through the shapes.
			ImageCapableShape shape = null;
			ComponentNode node = null;
			Iterator shapeIt = shapes.iterator();
			while ( shapeIt.hasNext() )
			{
				shape = (ImageCapableShape)shapeIt.next();
				node = shape.getNode();
				if ( node != null )
				{
					ModelElement2 modelElement = node.getModelElement();
					if ( modelElement != null )
					{
						modelMap.put( shape, modelElement );
					}
				}
			}
			return modelMap;
		}

		/**
		 * Fills the popup menu with the image type items.
		 */
		@Override
		protected final void populatePopup( JPopupMenu popup, int x, int y )
		{
			final ComponentNode allocated = this.getNode();
			// A shape without a node gets no type items at all.
			if ( allocated != null )
			{
				final int imageType = getShapeImageType( allocated );
				//Get the messages.
				final Messages messages = Messages.getInstance();

				// "Change Image..." appears only when the shape already has the image type.
				if ( imageType == getImageType() )
				{
					//Create the change image menu item.
					final JMenuItem changeImageItem = new JMenuItem( messages.translate( "Change Image..." ), StandardIcons.CHANGE_IMAGE );
					popup.add( changeImageItem );
					changeImageItem.addActionListener( new ChooseImageAction( this ) );
					popup.addSeparator();
				}

				//Create the type actions.
				final ImageTypeAction typeAction = new ImageTypeAction( this );

				//Create the image types.
				//Create unspecified type.
				popup.add( createTypeItem( imageType, typeAction, messages, Messages.getInstance().translate( "<Unspecified>" ),
						"icons/toolbar/Help.png", getHelpType() ) );//$NON-NLS-1$

				//Create regular image type.
				popup.add( createTypeItem( imageType, typeAction, messages, "Image", //$NON-NLS-1$
						"icons/VPUML/diagram/ImageShape.png", getImageType() ) );//$NON-NLS-1$

				final JMenuItem resetImageItem = new JMenuItem( getResetLabel(), IconLoader
						.getIcon( getResetIconPath() ) );

				resetImageItem.addActionListener( new ResetImagesAction( this ) );
				popup.add( resetImageItem );

				//Create advertisement image type.
				popup.add( createTypeItem( imageType, typeAction, messages, "Advertisement", //$NON-NLS-1$
						"icons/VPUML/diagram/wireframediagram/AdvertisementIcon.png", getAdvertisementType() ) );//$NON-NLS-1$

				//Create video image type.
				popup.add( createTypeItem( imageType, typeAction, messages, "Video", //$NON-NLS-1$
						"icons/VPUML/diagram/wireframediagram/VideoIcon.png", getVideoType() ) );//$NON-NLS-1$

				//Create Map image type.
				popup.add( createTypeItem( imageType, typeAction, messages, "Map", //$NON-NLS-1$
						"icons/VPUML/diagram/wireframediagram/MapIcon.png", getMapType() ) );//$NON-NLS-1$

				//Create Web image type.
				popup.add( createTypeItem( imageType, typeAction, messages, "Web", //$NON-NLS-1$
						"icons/VPUML/diagram/wireframediagram/WebViewIcon.png", getWebType() ) );//$NON-NLS-1$
			}
		}

		protected abstract String getResetLabel();

		private JMenu createMenu( Messages messages, String labelKey )
		{
			final JMenu menu = new JMenu( messages.translate( labelKey ) );
			menu.setIcon( IconLoader.getIcon( "icons/toolbar/empty.gif" ) );
			return menu;
		}

		/**
		 * The current type is shown selected with no listener, so picking it again does nothing.
		 * The other items carry their type code as the action command, which ImageTypeAction
		 * parses back.
		 */
		private JRadioButtonMenuItem createTypeItem( int imageType, ActionListener typeAction,
				Messages messages, String labelKey, String iconPath, int targetTypeCode )
		{
			JRadioButtonMenuItem item = new JRadioButtonMenuItem( labelKey, IconLoader.getIcon( iconPath ) );
			if ( imageType == targetTypeCode )
			{
				item.setSelected( true );
			}
			else
			{
				item.setActionCommand( String.valueOf( targetTypeCode ) );
				item.addActionListener( typeAction );
			}
			return item;

		}

		/**
		 * Applies the reset type to the given shapes.
		 */
		private void resetImages( List shapes )
		{
			Integer type = getImageTypeIndex( this );

			// A null reset type leaves every shape unchanged.
			if ( type != null )
			{
				Iterator shapeIt = shapes.iterator();
				while ( shapeIt.hasNext() )
				{
					ImageShapeBase shape = (ImageShapeBase)shapeIt.next();
					final ComponentNode allocated = shape.getNode();
					// Every shape in the list must have a node at this point.
					final ModelElement2 modelElement = allocated.getModelElement();
					// The previous type is read before it is overwritten, so the stored file is
					// dropped only when a shape leaves the image type.
					final int imageType = getShapeImageType( allocated );
					setImageType( allocated, type.intValue() );
					shape.updateAppearance();
					final ImageShapeOverlay overlay = (ImageShapeOverlay)shape.getOverlay();
					if ( overlay.isVisible() )
					{
						// Toggling visibility makes setVisible rebuild the buttons for the new
						// type.
						overlay.setVisible( false );
						overlay.setVisible( true );
					}

					final int theImageType = this.getImageType();
					if ( type.intValue() != theImageType && imageType == theImageType )
					{
						// A shape with a model element has its stored file removed and the removal
						// recorded; a shape without one only has its name cleared.
						if ( modelElement != null )
						{
							FileStore store = shape.getImageSource();
							if ( store != null )
							{
								shape.removeStoredImage( allocated, store );
							}
						}
						else
						{
							shape.setImageName( allocated, (String)null );
						}
					}
				}
			}
		}

		protected abstract Integer getImageTypeIndex( ImageShapeBase shape );

		/**
		 * Retrieves and returns the image store.
		 * 
		 * @return an FileStore corresponding to location where the images
		 *         should be placed, or <code>null</code> if none exists or
		 *         cannot be found.
		 */
		final FileStore getImageSource()
		{
			// Each step from canvas to diagram element, project and project files may be missing;
			// any missing step yields null.
			FileStore store = null;
			DiagramCanvas canvas = getCanvas();
			if ( canvas instanceof DiagramCanvas )
			{
				DiagramElement3 de = canvas.getDiagramElement();
				if ( de != null )
				{
					DiagramProject project = de.getProject();
					if ( project != null )
					{
						final ProjectFiles projectFiles = project.getFiles();
						if ( projectFiles != null )
						{
							store = projectFiles.getImageStore();
						}
					}
				}
			}
			return store;
		}

		/**
		 * Replaces the image with an image from an external file.
		 * @param resize if true, the shape will be resized to match the image
		 */
		public final void setImageFromFile( File fromFile, HashMap modelMap, boolean resize )
		{
			try
			{
				InputStream in = new FileInputStream( fromFile );
				// The file is read twice: the raw bytes are stored unchanged in their original
				// format, and the decoded image is used for display.
				BufferedImage image = ImageIO.read( fromFile );
				storeImage( in, image, modelMap, resize );
			}
			catch ( FileNotFoundException e )
			{
				ErrorLogger.log( e );
			}
			catch ( IOException e )
			{
				ErrorLogger.log( e );
			}
		}

		/**
		 * Replaces the image with the given image, stored as PNG.
		 * @param resize if true, the shape will be resized to match the image
		 */
		public final void setImageAndStore( BufferedImage asImage, HashMap modelMap, boolean resize )
		{
			try
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// The image is encoded as PNG, and those bytes are what the store keeps.
				ImageIO.write( asImage, "png", out ); //$NON-NLS-1$
				InputStream in = new ByteArrayInputStream( out.toByteArray() );
				storeImage( in, asImage, modelMap, resize );
			}
			catch ( IOException e )
			{
				ErrorLogger.log( e );
			}
		}

		private void storeImage( InputStream in, BufferedImage storedImage, HashMap modelMap,
				boolean resize )
		{
			final ComponentNode allocated = getNode();
			if ( allocated != null )
			{
				FileStore store = this.getImageSource();

				//Generate a unique image name.
				final String theImageName = NameUtil.toFileName( IdGenerator.next() );
				//Copy the image file in the image store.
				if ( store != null )
				{
					//Remove the existing saved image from the image store.
					if ( modelMap == null || modelMap.get( this ) == null )
					{
						// Without a model-map entry the old name is only cleared and its file
						// stays in the store; with one, the old file is removed and the removal
						// recorded.
						setImageName( allocated, (String)null );
					}
					else
					{
						removeStoredImage( allocated, store );
					}

					final FileEntry entry = store.createEntry( theImageName );
					if ( entry != null )
					{
						//Get the current change.
						final UndoManager currentChange = UndoManager.getCurrent();
						// Changes are recorded only when the log is enabled and not busy, so
						// replaying a change does not record it again.
						final boolean recordChange = currentChange != null && currentChange.isEnabled()
								&& !currentChange.isBusy();
						//We must record the added file.
						if ( recordChange )
						{
							currentChange.record( new FileStoreChange( store, theImageName ) );
						}
						//Save the image contents.
						ElementNamer.copy( in, entry );
					}
				}

				//Set the image.
				this.image = storedImage;

				//Record this image change.
				final UndoManager currentChange = UndoManager.getCurrent();
				final boolean recordChange = currentChange != null && currentChange.isEnabled()
						&& !currentChange.isBusy();

				//Record the image setting.
				if ( recordChange )
				{
					currentChange.record( new ImageChange( this ) );
				}

				//Check if we have to resize the image.
				if ( resize )
				{
					//Represent the dimensions.
					int width = (int)( zoomFactor * this.image.getWidth() );
					int height = (int)( zoomFactor * this.image.getHeight() );
					//Adjust the shape size.
					width = adjustWidth( width, true );
					height = adjustHeight( height, true );
					//Set it.
					setShapeSize( width, height );
				}

				//Refresh the view.
				refreshView();
				revalidateShape();
				repaintShape();
				//Set the size.
				this.updateSize();

				//Place the image name here. 
				this.setImageName( allocated, theImageName );
			}
		}

		/**
		 * Shows a file chooser and applies the chosen image to the given shapes.
		 * @return true if an image file was chosen
		 */
		private boolean chooseImageFile( List shapes, HashMap modelMap )
		{
			boolean fileChosen = false;
			//Get the application root frame.
			final Component theTopCanvas = this.getCanvas();
			final Component rootComponent = SwingUtilities.getRoot( theTopCanvas );

			//Get the start directory.
			final File startDirectory = null;
			//Show the image chooser.
			File imageFile = FileChooser.chooseFile( rootComponent, startDirectory,
					0, new FileFilter[] { new ImageFileFilter() },
					0, Messages.getInstance().translate( "Select Image" ) );//$NON-NLS-1$
			//Store the new image.
			if ( imageFile != null )
			{
				fileChosen = true;
				Iterator shapeIt = shapes.iterator();
				ImageShapeBase shape = null;
				while ( shapeIt.hasNext() )
				{
					shape = (ImageShapeBase)shapeIt.next();
					// Each shape stores its own copy under its own new name, and none is resized.
					shape.setImageFromFile( imageFile, modelMap, false );
				}
			}
			return fileChosen;
		}

		/**
		 * Removes the image from the image store
		 */
		private void removeStoredImage( ComponentNode allocated, FileStore store )
		{
			//Get the image name.
			final String imageName = getImageFileName( allocated );
			//We can remove the image from the store if we have a name.
			if ( imageName != null && imageName.length() > 0 )
			{
				//Set the image name to null.
				setImageName( allocated, (String)null );
				//Remove the image from the store.
				final FileEntry entry = store.getEntry( imageName );
				if ( entry != null )
				{
					//Get the current action.
					final UndoManager currentAction = UndoManager.getCurrent();
					final boolean recordChange = currentAction != null && currentAction.isEnabled()
							&& !currentAction.isBusy();

					//Record the removal action.
					if ( recordChange )
					{
						// The removal is recorded before the entry is removed from the store.
						currentAction.record( new FileStoreChange( store, imageName ) );
					}

					//Remove it from the image store.
					store.removeEntry( entry );
				}
			}
		}

		protected abstract void setImageName( ComponentNode allocated, String theImageName );

		protected abstract String getClearTooltip();

		protected abstract String getResetIconPath();

		protected abstract void setImageType(ComponentNode allocated, int type);

		/**
		 * These static helpers let the actions and buttons in this package reach the private
		 * methods.
		 */
		static boolean chooseImageFileFor( ImageShapeBase shape, List shapes, HashMap modelMap )
		{
			return shape.chooseImageFile( shapes, modelMap );
		}

		static void resetImagesFor( ImageShapeBase shape, List shapes )
		{
			shape.resetImages( shapes );
		}

		static void removeStoredImageFor( ImageShapeBase shape, ComponentNode allocated, FileStore store )
		{
			shape.removeStoredImage( allocated, store );
		}

		private BufferedImage image = null;

	}
