/*
 * Adds nothing to ProjectFrame: the constructor passes the title and the four window flags
 * straight through, and subclasses supply the rest.
 */
package icons;

/**
 * A desktop frame bound to a document (see ProjectFrame); the start page frame and the full-screen
 * window know the frames by this name.
 */
public abstract class EditorInternalFrame extends ProjectFrame
{
   public EditorInternalFrame( String title, boolean resizable, boolean closable,
         boolean maximizable, boolean iconifiable )
   {
      super( title, resizable, closable, maximizable, iconifiable );
   }
}
