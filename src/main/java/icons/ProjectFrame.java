/*
 * Base internal frame that ties a view to a DiagramElement3 document and drives its refresh cycle.
 * One shared FrameListener forwards internal frame events to the onFrame methods. Activation sets
 * the pending flag from GlobalSettings and canActivate, then publishes the frame. Deactivation
 * runs onDeactivate, whose default refreshNow calls doUpdate through performUpdate when the frame
 * is pending. Listeners registered with addTrackedListener are kept in a list and moved onto each
 * new document by setDocument, and a link pane is built on demand and removed again when it fires
 * endShowLink.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.plaf.InternalFrameUI;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * Internal frame bound to a document, with an optional header, a link pane
 * and activation handling.
 */
public abstract class ProjectFrame extends PanelFrame implements PropertyChangeListener
{
   /**
    * Frames start out managed.
    */
   private boolean managed = true;

   private ProjectBrowserPane link = null;

   /** Header panel added to the north of the host. */
   private FrameTitleBar header;
   /** Restore state of the frame. */
   private RestoreState state;

   /** Flags indicating status of this frame. */
   private boolean allowed = true, pinned = false;
   private DiagramFilter frameModel;
   /**
    * One listener instance is shared by every frame; disposeFrame detaches it from this frame.
    */
   private static InternalFrameListener frameListener = new FrameListener();

   /**
    * Refresh status of the frame.
    */
   private boolean pending = false;

   /** Document that this frame represents. */
   private DiagramElement3 document;
   /** Property change listeners tracked for the document. */
   private Vector listenerList;
   private FrameBinding binding;

   /**
    * Fixed once per instance, so getFrameKey returns the same value for the whole life of the
    * frame.
    */
   private final String frameKey = IdGenerator.newId();

   /**
    * When true, ensureLinkShown bypasses the header and can only use the content pane, and only if
    * isLinkEnabled.
    */
   private boolean noLink = false;

   /** Set when onReady has run; see isReady. */
   private boolean ready = false;

   public final void setLink( ProjectBrowserPane link )
   {
      this.link = link;
   }


   public final ProjectBrowserPane getLink()
   {
      return link;
   }


   protected final void refreshHeader()
   {
      if ( null != header )
         header.getLeftPanel().updateVisibility();
   }


   /**
    * Until this runs, refreshHeader does nothing and ensureLinkShown falls back to the content
    * pane.
    */
   protected final void initHeader( LinkModel linkSource,
         PanelFrame host )
   {
      header = createHeader( linkSource, host );
      host.add( "North", header );
   }
   
   
   protected FrameTitleBar createHeader( LinkModel linkSource,
         PanelFrame host )
   {
      return new FrameTitleBar( linkSource, host, this );
   }


   public void setState( RestoreState state )
   {
      this.state = state;
   }
   
   

   public RestoreState getState()
   {
      return state;
   }


   public final void setPending(boolean status)
   {
      pending = status;
   }
   public boolean isAllowed()
   {
      return allowed;
   }


   public void setAllowed( boolean allowed )
   {
      this.allowed = allowed;
   }
   public final void setPinned( boolean pinned )
   {
      this.pinned = pinned;
   }


   public final boolean isPinned()
   {
      return pinned;
   }


   public final void setFrameModel( DiagramFilter frameModel )
   {
      this.frameModel = frameModel;
   }


   public final DiagramFilter getFrameModel()
   {
      return frameModel;
   }

   /**
    * Drops the border on Mac OS when running embedded.
    * @param border the border to set
    */
   @Override
   public void setBorder( Border border )
   {
      // Only a non-null border is replaced with null, and only when the frame is embedded on a
      // system whose os.name starts with Mac OS.
      if ( null != border && EnvironmentChecker.isEmbedded()
         && System.getProperty( "os.name" ).startsWith( "Mac OS" ) )
         border = null;
      
      super.setBorder( border );
   }


   public ProjectFrame( String documentName, boolean resizeAble,
         boolean closeAble, boolean maximizeAble, boolean minimizeAble )
   {
      super( documentName, resizeAble, closeAble, maximizeAble, minimizeAble );
      this.setDefaultCloseOperation( JInternalFrame.DO_NOTHING_ON_CLOSE );
      // When embedded, every window control is switched off; off Mac OS the title pane is removed
      // as well.
      if ( EnvironmentChecker.isEmbedded() )
      {
         this.setMaximizable( false );
         this.setIconifiable( false );
         this.setResizable( false );
         this.setClosable( false );
         
         if ( !System.getProperty( "os.name" ).startsWith( "Mac OS" ) )
            ( (BasicInternalFrameUI) getUI() ).setNorthPane( null );
      }

      // Any failure while shrinking the title bar is logged and construction continues. For
      // example, a UI that is not a BasicInternalFrameUI, or one with no north pane, fails here.
      try
      {
         // Use a smaller title bar and font for compact frames
         if ( hasCompactTitle() )
         {
            BasicInternalFrameUI ui = (BasicInternalFrameUI) getUI();
            ui.getNorthPane().setPreferredSize( new Dimension( 10, 22 ) );
            Font currentFont = ui.getNorthPane().getFont();
            Font font = new Font( currentFont.getName(),
                  Font.PLAIN, 11 );
            ui.getNorthPane().setFont( font );
         }
      }
      catch ( Exception ex )
      {
         ErrorLogger.warn( ex);
      }
      addInternalFrameListener( frameListener );
   }


   /** {@inheritDoc} */
   @Override
   public void setUI( InternalFrameUI newUI )
   {
      // This is repeated after every UI change, because installing a new UI can bring the title
      // pane and border back.
      super.setUI( newUI );
      if ( EnvironmentChecker.isEmbedded() )
      {
         ( (BasicInternalFrameUI) getUI() ).setNorthPane( null );
         setBorder( null );
      }
   }

   public abstract void loadData();


   /**
    * Loads the frame's data and builds its view, shown once the event queue has run.
    */
   public void initialize()
   {
      // Data is loaded first, then the view is built, and onReady is queued to run after both.
      loadData();
      getContentComponent();
      invokeDisplayLater();
   }


   /**
    * Loads the frame's data without building its view, for a frame that stays hidden.
    */
   public void initHidden()
   {
      loadData();
   }


   /** A managed frame is kept in the window layout; an unmanaged one is closed without being remembered. */
   public boolean isManaged()
   {
      return managed;
   }


   public void setManaged( boolean managed )
   {
      this.managed = managed;
   }
   
   /**
    * Do update if this frame is pending.
    */
   public final void refreshNow()
   {
      updateIfNeeded( false );
   }
   
   
   /** 
    * Do update if this frame is pending, or if {@code force} is <tt>true</tt>,
    * provided the document exists and is not busy updating.
    */
   public void updateIfNeeded( boolean force )
   {
      // Nothing happens while the document is null or reports isUpdating. Any Throwable from the
      // update is logged, so a failed refresh does not propagate to the caller.
      if ( force || isPending() )
      {
         DiagramElement3 de = getDocument();
         if ( de != null && !de.isUpdating() )
         {
            try
            {
               performUpdate();
            }
            //catch all problem during update and log it
            catch (Throwable t)
            {
               ErrorLogger.error(t);
            }
         }
      }
   }


   protected boolean isPending()
   {
      return pending;
   }
   
   
   protected final void performUpdate()
   {
      try
      {
         // The stamp is written in finally, so the document's update time moves forward even when
         // doUpdate throws.
         doUpdate();
      }
      finally
      { 
         stampLastUpdate();
      }
   }


   protected void stampLastUpdate()
   {
      DiagramElement3 dbo = getDocument();
      if (dbo != null)
      {
         // The same millisecond value is stored both as a long and as its decimal string.
         long lastUpdateTime = System.currentTimeMillis();
         dbo.setLastUpdateTime(lastUpdateTime);
         dbo.setUpdateStamp( String.valueOf( lastUpdateTime) );
      }
   }
   
   
   protected abstract void doUpdate();


   protected final void onFrameOpened( InternalFrameEvent e )
   {
      onShown();
   }


   protected void onFrameClosing( InternalFrameEvent e )
   {
   }


   protected void onFrameClosed( InternalFrameEvent e )
   {
   }


   protected void onFrameIconified( InternalFrameEvent e )
   {
   }


   protected void onFrameDeiconified( InternalFrameEvent e )
   {
   }


   public void onFrameActivated( InternalFrameEvent ev )
   {
      // Publishing always happens; the activation time and the link refresh are skipped when
      // offline.
      applyActivation();
      if ( !RuntimeFlags.getOffline() )
      {
         DiagramElement3 d = getDocument();
         if ( null != d )
         {
            d.setLastActivationTime(System.currentTimeMillis());
         }
         ProjectBrowserPane link = getLink();
         if ( null != link )
         {
            link.refresh();
         }
      }
   }
   
   
   /** Updates the pending flag and publishes this frame. */
   void applyActivation()
   {
      updateActivation();
   }


   public final void updateActivation()
   {
      // pending is true only if activation is enabled globally and, when a document exists,
      // canActivate accepts it.
      pending = isActivationAllowed();
      publishFrame();
   }


   /** {@code true} if activation handling is enabled and allowed for the
    *  current document. */
   private boolean isActivationAllowed()
   {
      // For example, with activation enabled and no document the result is true; with activation
      // enabled and a document that is not modifiable it is false.
      boolean result = GlobalSettings.frameActivationEnabled;
      if ( result )
      {
         DiagramElement3 d = getDocument();
         if ( null != d )
            result = canActivate( d );
      }
      
      return result;
   }


   /** {@code true} if {@code diagramElement} may be updated from this frame.
    *  <p>
    *  Here {@code diagramElement} is required to be modifiable; subclasses
    *  may impose additional or alternative rules. */
   protected boolean canActivate( DiagramElement3 diagramElement )
   {
      return diagramElement.isModifiable();
   }


   protected void publishFrame()
   {
      // Every call builds a new display through createDisplay and makes it the active one.
      FilterConfiguration.setActiveDisplay( createDisplay() );
      CompartmentDialog.updateTarget( 
            SwingUtilities.getRoot( this ), getDocument(), false );
   }

   public void onFrameDeactivated( InternalFrameEvent ev )
   {
      commitDeactivation();
   }
   
   protected void onFrameDeactivatedSilent( InternalFrameEvent ev )
   {
   }
   
   /** Runs the deactivation handling when allowed and clears the pending
    *  flag. */
   public final void commitDeactivation()
   {
      // onDeactivate runs only when activation is allowed, the app is online and it is not
      // shutting down. pending is cleared either way.
      if ( isActivationAllowed()
            && !RuntimeFlags.getOffline()
            && !AppContext.getInstance().isShuttingDown() )
      {
         onDeactivate();
      }
      pending = false;
   }


   /** Does whatever should be done when a frame is deactivated.
    *  <p>
    *  The default implementation refreshes, if pending. */
   protected void onDeactivate()
   {
      refreshNow();
   }


   protected abstract FrameDisplay createDisplay();


   public FrameDisplay getDisplay()
   {
      // Returns a new display on each call rather than a cached one.
      return createDisplay();
   }


   public final void setDocument( DiagramElement3 document )
   {
      // Passing the same reference does nothing. Otherwise every tracked listener is detached from
      // the old document and attached to the new one, and a null on either side skips that half.
      if ( this.document != document )
      {
         // Collect listeners to reattach to new document.
         PropertyChangeListener[] listeners = getTrackedListeners();

         if ( null != this.document )
         {
            for ( int i = 0; i < listeners.length; ++i )
            {
               this.document.removeListener( listeners[ i ] );
            }
         }

         this.document = document;

         if ( null != this.document )
         {
            for ( int i = 0; i < listeners.length; ++i )
            {
               // Each listener is removed before it is added, so one that is already attached is
               // not left registered twice.
               this.document.removeListener( listeners[ i ] );
               this.document.addListener( listeners[ i ] );
            }
         }
      }
   }


   public final DiagramElement3 getDocument()
   {
      return document;
   }


   /** Returns the frame's current document; subclasses may override. */
   public DiagramElement3 getCurrentDocument()
   {
      return getDocument();
   }
   
   public final void setBinding( FrameBinding binding )
   {
      this.binding = binding;
   }


   public final FrameBinding getBinding()
   {
      return binding;
   }


   private void setListenerList( Vector listenerList )
   {
      this.listenerList = listenerList;
   }


   private Vector getListenerList( boolean create )
   {
      // The list exists only while listeners are tracked. It is created here only when create is
      // true, and removeTrackedListener sets it back to null when it empties.
      if ( null == listenerList && create )
      {
         setListenerList( new Vector() );
      }
      return listenerList;
   }


   public void addTrackedListener( PropertyChangeListener listener )
   {
      if ( null != listener )
      {
         Vector listenerList = getListenerList( true );
         // A duplicate is ignored. Without a document, the listener is only recorded, and
         // setDocument attaches it later.
         if ( !listenerList.contains( listener ) )
         {
            DiagramElement3 document = getDocument();
            if ( null != document )
            {
               document.removeListener( listener );
               document.addListener( listener );
            }
            listenerList.add( listener );
         }
      }
   }


   public void removeTrackedListener( PropertyChangeListener listener )
   {
      if ( null != listener )
      {
         Vector listenerList = getListenerList( false );
         if ( null != listenerList )
         {
            // Only a listener that was actually tracked is detached from the document.
            if ( listenerList.remove( listener ) )
            {
               DiagramElement3 document = getDocument();
               if ( null != document )
               {
                  document.removeListener( listener );
               }
               if ( listenerList.isEmpty() )
               {
                  setListenerList( null );
               }
            }
         }
      }
   }


   private PropertyChangeListener[] getTrackedListeners()
   {
      PropertyChangeListener[] result;
      Vector listenerList = getListenerList( false );
      if ( null != listenerList )
      {
         // Returns a copy, so callers such as disposeFrame can remove listeners while they loop
         // over it.
         result = new PropertyChangeListener[ listenerList.size() ];
         listenerList.toArray( result );
      }
      else
      {
         result = new PropertyChangeListener[ 0 ];
      }
      return result;
   }


   public void disposeFrame()
   {
      // By the time setDocument(null) runs, the tracked list is empty, so no listener is moved.
      this.removeInternalFrameListener( frameListener );
      cleanup();
      PropertyChangeListener[] listeners = getTrackedListeners();
      for ( int i = 0; i < listeners.length; ++i )
      {
         removeTrackedListener( listeners[ i ] );
      }

      setDocument( null );
   }


   /**
    * Returns the component used as the view of the frame.
    * @return Component to be used as the view of the frame.
    */
   public abstract JComponent createPanel();


   public void onShown()
   {
   }


   public final void invokeDisplayLater()
   {
      // onReady runs on the event dispatch thread after events already queued, and isReady stays
      // false until it has returned.
      SwingUtilities.invokeLater( new ReadyRunnable( this ) );
   }


   public abstract void onReady();


   /** True once onReady has run after invokeDisplayLater. */
   public boolean isReady()
   {
      return ready;
   }


   final void markReady()
   {
      ready = true;
   }


   public String getDocumentName()
   {
      DiagramElement3 doc = getDocument();
      return ( null != doc ) ? doc.getName() : null;
   }


   public boolean canSaveState()
   {
      return false;
   }


   public boolean isAutoSized()
   {
      return false;
   }


   public void onLayoutChanged()
   {
   }


   public boolean hasDocument()
   {
      return null != getDocument();
   }


   public void onMessage( ComponentState b )
   {
   }


   public boolean hasCustomBorder()
   {
      return false;
   }


   public final String getFrameKey()
   {
      return frameKey;
   }


   public abstract String getFrameName();


   public void release()
   {
      disposeFrame();
   }


   public Dimension getPreferredFrameSize()
   {
      return null;
   }


   public abstract void onDataChanged();


   protected final void setNoLink( boolean noLink )
   {
      this.noLink = noLink;
   }


   /**
    * The link pane is created at most once while link is null. It goes into the header when one
    * exists and noLink is false, otherwise into the north of the content pane if isLinkEnabled.
    * updateLinkState runs whether the pane is new or already existed.
    */
   public void ensureLinkShown()
   {
      if ( null == link )
      {
         if ( null != header && !noLink )
         {
            link = (ProjectBrowserPane) LinkManager.getInstance().getController().createLinkPane( (Object) header );
            if ( link != null )
            {
               header.add( link );
               // The frame listens for endShowLink so that propertyChange can take the pane down
               // again.
               link.addPropertyChangeListener( "endShowLink", this );
            }

         }
         else if ( isLinkEnabled() )
         {
            Container cp = getContentPane();
            link = (ProjectBrowserPane) LinkManager.getInstance().getController().createLinkPane(
                  new ShowLinkContext( this ) );
            if ( null != link )
            {
               cp.add( "North", link );
               link.addPropertyChangeListener( 
                     "endShowLink", this );
               // The content pane is revalidated at once so the new north component is laid out
               // and shown.
               cp.invalidate();
               cp.validate();
               cp.repaint();
            }
         }
      }
      
      if ( null != link )
      {
         link.updateLinkState();
      }
   }


   /** Returns the link model handed to the show link context. */
   protected LinkModel createLinkSource()
   {
      // This default supplies no model; ShowLinkContext hands it to the link pane through
      // getLinkModel.
      return null;
   }


   protected boolean isLinkEnabled()
   {
      // By default, a frame without a header never shows a link pane.
      return false;
   }


   public void propertyChange( PropertyChangeEvent ev )
   {
      // Only endShowLink from the current link pane counts. The pane is removed from wherever the
      // same header and noLink test put it, and link is reset so the next ensureLinkShown builds a
      // new one.
      if ( "endShowLink".equals(ev.getPropertyName()) 
         && ev.getSource() == link )
      {
         if ( null != header && !noLink )
         {
            header.remove( link );
            header.invalidate();
            header.validate();
            // Only the area the link pane occupied is repainted.
            header.repaint( link.getBounds() );
            link.removePropertyChangeListener( 
                  "endShowLink", this );
            link = null;
         }
         else
         {
            Container cp = getContentPane();
            cp.remove( link );
            link.removePropertyChangeListener( 
                  "endShowLink", this );
            link = null;

            cp.invalidate();
            cp.validate();
         }
      }
   }


   protected void clearFocusOwner()
   {
      try
      {
         // This clears JInternalFrame's private lastFocusOwner through reflection. If the field
         // cannot be found or set, the error is logged and the frame stays unchanged.
         java.lang.reflect.Field f = JInternalFrame.class.getDeclaredField(
               "lastFocusOwner" );
         f.setAccessible( true );
         f.set( this, null );
      }
      catch ( Throwable th )
      {
         ErrorLogger.error( th );
      }
   }

}
