/*
 * Adds two hooks to JInternalFrame. hasCompactTitle is false here, for subclasses to override.
 * cleanup empties the content pane and detaches the frame from its parent container.
 */
package icons;

import java.awt.Container;

import javax.swing.JInternalFrame;

/**
 * An internal frame of the program's desktop (see {@link ProjectFrame}): it can ask for a compact
 * title bar, and {@link #cleanup()} releases what it shows when it is disposed.
 */
public class ManagedInternalFrame extends JInternalFrame {

   public ManagedInternalFrame(String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
      super(title, resizable, closable, maximizable, iconifiable);
   }

   /** Whether the frame uses the small title bar; frames that want it override this. */
   protected boolean hasCompactTitle() {
      return false;
   }

   /** Takes the frame's content out and the frame off its desktop. */
   protected void cleanup() {
      getContentPane().removeAll();
      // With no parent, only the content is cleared; otherwise the parent repaints, so the area
      // the frame covered is drawn again.
      Container parent = getParent();
      if (parent != null) {
         parent.remove(this);
         parent.repaint();
      }
   }
}
