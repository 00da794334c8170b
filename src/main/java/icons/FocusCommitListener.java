/*
 * Commits and closes an inline editor when it loses focus, unless the owner is already inside
 * notifyCommit.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

class FocusCommitListener extends FocusAdapter
{
   final CanvasTextEditor owner;
   final JTextComponent component;
   final EditCallback editListener;
   
   FocusCommitListener( CanvasTextEditor owner_,
         JTextComponent component_,
         EditCallback editListener_ )
   {
      owner = owner_;
      component = component_;
      editListener = editListener_;
   }
   
   @Override
   public void focusLost( FocusEvent e )
   {
      // The event may be null when PanelEditor.flushEdits triggers this method directly.
      if (!owner.committing)
      {
         owner.notifyCommit( component, editListener, e );
         // Focus has already moved elsewhere, so the owner is not asked to take it back.
         owner.removeEditor( component, false );
      }
   }
}
