package icons;

/**
 * Panel editor whose flush goes through the shared focus listener, so commit and removal follow
 * the focus-loss path.
 */
class PanelEditor extends EditorBase
{
   final CanvasTextEditor owner12;
   
   PanelEditor( CanvasTextEditor owner_, Canvas ide )
   {
      super( owner_, ide );
      owner12 = owner_;
   }

   /** Commits the current edit by signalling a focus loss to the editor's
    *  focus listener. */
   public void flushEdits()
   {
      // The listener is null once the editor is removed, so flushing a closed editor does nothing.
      if (owner12.focusListener != null)
         owner12.focusListener.focusLost( null );
   }
}
