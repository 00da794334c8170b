/*
 * Handles keys in an inline editor. Escape cancels, a commit key commits, and a newline key
 * inserts a line break. Each key release refits the editor and reports typing unless the owner
 * wants focus.
 */
package icons;

import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

class KeyCommitListener extends KeyAdapter
{
   final CanvasTextEditor owner;
   final JTextComponent component;
   final EditCallback editListener;
   
   KeyCommitListener( CanvasTextEditor owner_,
         JTextComponent component_,
         EditCallback editListener_ )
   {
      owner = owner_;
      component = component_;
      editListener = editListener_;
   }
   
   @Override
   public void keyReleased( KeyEvent e )
   {
      super.keyReleased( e );
      if ( !owner.wantsFocus ) {
         owner.fitComponent( component );
         editListener.onTyped( component );
      }
   }

   @Override
   public void keyPressed( KeyEvent e )
   {
      if ( e.getKeyCode() == KeyEvent.VK_ESCAPE )
      {
         editListener.onCancel();
         // After cancel or commit, the editor is removed and focus is returned to the owner.
         owner.removeEditor( component, true );
      }
      else if ( KeyBindings.isCommitKey( e, owner.owner ) )
      {
         owner.notifyCommit( component, editListener, e );
         owner.removeEditor( component, true );
      }
      else if ( KeyBindings.isNewLineKey( e, owner.owner ) )
      {
         // Runs the component's own Enter action, so a newline is inserted even when the newline
         // key is not plain Enter. The event is then consumed so the component does not also
         // handle the original key.
         ActionListener enter = component.getActionForKeyStroke(
               KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ) );
         enter.actionPerformed( null );
         e.consume();
      }
   }
}
