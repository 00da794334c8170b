/*
 * Progress task that exports component graphs to HTML. One graph with no style is written straight
 * to the output path. Otherwise each graph gets a uniquely named folder beside the target, and an
 * index document is written at the target. Each graph export swaps a new scene into the panel's
 * view, writes a sprite file and then restores the previous scene and selection. Progress goes to
 * the task and to an optional listener. An exception aborts the task, and the finally block always
 * re-enables updates and clears the busy state.
 */
package icons;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Task which handles exporting animations to an output path.
 *
 */
public class ExportAnimationTask extends ProgressTask
{
	/**
	 * These fields are set once by the constructor through private setters and are only read
	 * during export.
	 */
	private AnimationPanel panel;
	private String outputPath;
	private ComponentGraph[] animations;
	private boolean openWhenDone;
	private String style;
	private ProgressListener progressListener;

	public ExportAnimationTask(AnimationPanel panel, String outputPath,
		ComponentGraph[] animations, boolean openWhenDone, 
		String style, ProgressListener progressListener)
	{
		super();
		setPanel(panel);
		setOutputPath(outputPath);
		setAnimations(animations);
		setOpenWhenDone(openWhenDone);
		setStyle(style);
		setProgressListener(progressListener);

		// This is a provisional 0..1 range; export resets the maximum to the number of graphs.
		setProgress(0);
		setMaximum(1);
		setValue(0);
	}
	private void setPanel(AnimationPanel panel)
	{
		this.panel = panel;
	}
	private AnimationPanel getPanel()
	{
		return panel;
	}
	private void setOutputPath(String outputPath)
	{
		this.outputPath = outputPath;
	}
	private String getOutputPath()
	{
		return outputPath;
	}
	private void setAnimations(ComponentGraph[] animations)
	{
		this.animations = animations;
	}
	private ComponentGraph[] getAnimations()
	{
		return animations;
	}
	private void setOpenWhenDone(boolean openWhenDone)
	{
		this.openWhenDone = openWhenDone;
	}
	private boolean isOpenWhenDone()
	{
		return openWhenDone;
	}
	private void setStyle(String style)
	{
		this.style = style;
	}
	private String getStyle()
	{
		return style;
	}
	private void setProgressListener(ProgressListener progressListener)
	{
		this.progressListener = progressListener;
	}
	private ProgressListener getProgressListener()
	{
		return progressListener;
	}
	public void export()
	{
		Messages messages = Messages.getInstance();

		long start = System.currentTimeMillis();

		final AnimationPanel panel = getPanel();
		// The lock is fetched before the try block so the finally block can always re-enable it.
		UpdateLock lock = panel.getUpdateLock();
		try
		{
			String out = getOutputPath();
			ComponentGraph[] animations = getAnimations();
			boolean openWhenDone  = isOpenWhenDone();
			String style = getStyle();
			ProgressListener listener = getProgressListener();

			setTitle(messages.get("Export Animation"));
			setMessage(messages.get("Preparing ..."));
			setIndeterminate(false);
			setProgress(0);
			// There is one progress step per graph, so the maximum equals the array length.
			setMaximum(animations.length);
			setValue(0);

			// prepare runs before the listener is told how many steps to expect.
			prepare();

			if(listener != null) listener.begin(animations.length);
			// Updates are disabled and the panel is marked busy for the whole export; both are
			// undone in the finally block.
			lock.setEnabled(false);
			panel.setBusy(true);

			//
			// Determine what to export
			//
			File target = new File( out );

			// Do we need to create a bunch of folders? In which case, we will need to generate
			// names that are valid and sensible.
			if(animations.length >= 1)
			{
				// A single component graph without a style is exported directly to the target.
				// Anything else is exported into one folder per component graph, plus an index document.
				if(!(animations.length == 1 && style == null))
				{
					// Create a set of unique names
					Vector unique = new Vector();
					// The target's own file name is reserved first so no generated folder name can
					// equal it.
					unique.add( target.getName() );

					Vector remaining = new Vector();
					Hashtable names = new Hashtable();
					// In the first pass, named graphs claim their normalized name if it is still
					// free. Blank names and collisions are deferred, including different names
					// that collide after truncation to 12 characters.
					for( int iIndex = 0; iIndex < animations.length; iIndex++)
					{
						ComponentGraph animation = animations[ iIndex ];

						String name = animation.getName();
						if( (name == null) || (name.trim().length() == 0) )
						{
							remaining.add( animation );
						}
						else
						{
							name = toFileName(name);
							if(!unique.contains(name))
							{
								unique.add(name);
								names.put(animation, name);
							}
							else
							{
								remaining.add(animation);
							}
						}
					}
					// In the second pass, blank names become "Animation" and taken names get a
					// numeric suffix, e.g. a second "Walk" becomes "Walk2" and a third becomes
					// "Walk3".
					while(!remaining.isEmpty())
					{
						ComponentGraph animation = (ComponentGraph)remaining.remove(0);

						String name = toFileName(animation.getName());
						if( !unique.contains( name ))
						{
							unique.add(name);
							names.put(animation, name);
						}
						else
						{
							for( int sequence = 1; ; sequence++ )
							{

								// sequence starts at 1 but sequence + 1 is appended, so the first
								// suffix tried is 2.
								String sequenced = name + ( sequence + 1 );
								if(!unique.contains(sequenced))
								{
									unique.add( sequenced );
									names.put( animation, sequenced );
									break;
								}
							}
						}
					}
					//
					// Auto-gen time
					//
					for( int iIndex = 0; iIndex < animations.length; iIndex++)
					{
						ComponentGraph animation = animations[ iIndex ];
						// Both passes assign a name to every graph in the array, so this lookup
						// finds each one.
						String name = (String)names.get( animation );

						final File directory = new File(target.getParentFile(), name);
						final File exportedTarget = new File( directory, name + ".html");
						// The entry is replaced by the relative link name/name.html, which the
						// index document uses.
						names.put(animation, name + "/" + name +".html");

						setValue(getValue() + 1);
						setMessage(messages.get("Exporting {0} ...", animation.getTitle()));
						// The listener receives the minimum, the current step and the maximum
						// after each increment.
						if( listener != null) listener.update(getMinimum(), getValue(), getMaximum());

						exportAnimation( exportedTarget.getAbsolutePath(), animation );
					}
					// Generate an index document
					try{
						// A failure while writing the index is logged and does not abort the task.
						AnimationExporter.writeIndex( target, panel.getDocument().getGraph(), animations, names, style);
					}catch(Exception e)
					{
						ErrorLogger.log(e);
					}
				}
				else
				{
					// With one graph and no style, the output path itself is the HTML file and no
					// folders or index are made.
					ComponentGraph animation = animations[ 0  ];

					setValue(getValue() + 1);
					setMessage(messages.get("Exporting {0} ...", animation.getTitle()));
					if( listener != null) listener.update(getMinimum(), getValue(), getMaximum());

					exportAnimation( out, animations[ 0 ]);
				}
			}

			// The browser is opened on the target path, with the panel's root component as parent.
			if(openWhenDone)
				BrowserLauncher.open(target.getAbsolutePath(), SwingUtilities.getRoot(panel));

			setValue(getMaximum());
			setMessage(messages.get("Finished"));
			if( listener != null) listener.finish();
			complete();
		}
		catch(Exception e)
		{
			ErrorLogger.log(e);
			// Any exception aborts the task; the finally block still restores the lock and busy
			// state.
			abort();
		}
		finally
		{
			lock.setEnabled(true);
			panel.setBusy(false);
			panel.repaint();
		}
	}
	public void cancel()	
	{
		abort();
	}

    /**
     * A null or blank name becomes "Animation". The name is then cut to 12 characters and every
     * character other than a letter, digit or underscore becomes "_", e.g. "My Walk-Cycle 01"
     * gives "My_Walk_Cycl".
     */
    private String toFileName(String name)
    {
    	//Normalize the name
    	if( (name == null) || (name.trim().length() == 0) )
    		name = "Animation";

    	name = name.substring(0, Math.min(name.length(), 12)).replaceAll("[^a-zA-Z0-9_]", "_");
    	return name;
    }
    
	private void exportAnimation(String out, ComponentGraph component)
	{
		final AnimationPanel panel = getPanel();
		
		SymbolLayerModel symbolLayerModel = panel.getDocument();
		final TemporaryView view = panel.getSceneHolder();
		// Push and drop after this is done
		//
		//  1) Backup existing component graph
		//  2) Swap the view's component graph
		//     - push the view
		//     - re-render the view
		//     - select the appropriate view
		//  3) Export the view
		//  4) Drop the view (revert)
		final Scene renderer = view.getScene();
		// The current scene's selection index is saved so it can be restored afterwards; it stays
		// -1 when the view has no scene.
		int index = -1;
		if(renderer != null) index = renderer.getIndex();
		try
		{
			FrameModel mainFrame = new FrameBuilder().build(
						panel, component);
				
			Scene scene = null;
			
			SceneRenderContext context = new SceneRenderContext(panel);
			SceneBuilder sceneBuilder = new SceneBuilder(context);
			
			scene = sceneBuilder.build(panel, mainFrame );
					
			// The view temporarily shows the built scene so the symbol layer is built from it; the
			// finally block puts the previous scene back.
			view.setScene( scene );
			Sprite symbolLayer = new SymbolLayerBuilder().buildLayer( panel, scene );
			AnimationExporter exporter = new AnimationExporter();
			try
			{
				// Write errors are logged and swallowed, so one failed graph does not stop the
				// remaining ones.
				exporter.writeSprite( new File(out), symbolLayer);
			}
			catch(Exception e)
			{
				ErrorLogger.log(e);
			}
		}
		finally
		{
        	// Return to where we were after processing (other than rendering above)
			view.setScene( renderer );
			if(renderer != null)
        	{
       			// The previous suppressed flag is set back even if select throws, so the scene is
       			// left as it was found.
       			boolean suppress = renderer.isSuppressed();
       			try
       			{
       				renderer.setSuppressed( true );
        			renderer.select( index, false, false, null );
				}
				finally
				{
					renderer.setSuppressed( suppress );
				}
			}
		}
	}
}
