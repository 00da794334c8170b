/*
 * Shows a temporary text editor over a parent component, reports the result to an EditCallback and
 * then takes the editor down. The create methods record the owner and build either a PanelEditor
 * or a FrameEditor. setupComponent then positions or fits that editor and attaches focus and key
 * listeners that call back into notifyCommit and removeEditor. It also adds the editor to the
 * parent and selects its text. The fields hold the editor currently shown, and removeEditor clears
 * them and the listeners, so an instance manages one open editor at a time.
 */
package icons;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.text.JTextComponent;

public class InlineEditor
{
   private TextEditor2 editor = null;
   private TextAreaEditor frameEditor = null;
   JComponent owner;
   /**
    * While wantsFocus is true, KeyCommitListener neither refits the editor nor calls onTyped.
    * committing is true only while notifyCommit runs, and FocusCommitListener ignores focus loss
    * during that time.
    */
   boolean wantsFocus, committing = false;
   
   /**
    * Instances are obtained through create().
    */
   private InlineEditor()
   {
   }
   
   /**
    * Uses the given bounds as they are and never fits the editor to its text.
    */
   public TextEditor2 createEditor( int x, int y, int width, int height,
         EditCallback editCallback, Font font, JComponent parent, String text,
         JComponent owner, boolean wantsFocus, Canvas ide )
   {
      boolean fit = false;
      return buildEditor(new Rectangle( x, y, width, height ),editCallback, font, text, parent, owner, ide, wantsFocus, fit);
   }
   
   public TextEditor2 createEditorWithFlag( int x, int y, int width, int height,
         EditCallback editCallback, Font font, JComponent parent, String text,
         JComponent owner, boolean wantsFocus, Canvas ide, boolean fit )
   {
      return buildEditor(new Rectangle( x, y, width, height ),editCallback, font, text, parent, owner, ide, wantsFocus, fit);
   }
   
   /**
    * No bounds are set, so the editor keeps its default location and gets its size only from
    * fitComponent. wantsFocus is false, so typing keeps refitting it.
    */
   public TextEditor2 createEditorFitted( EditCallback editCallback,
         Font font, String text, JComponent parent, 
         JComponent owner,
         Canvas ide )
   {
      boolean fit = true;
      return buildEditor(null, editCallback, font, text, parent, owner, ide, false, fit);
   }
   
   private TextEditor2 buildEditor(Rectangle position, EditCallback editCallback,
         Font font, String text, JComponent parent, 
         JComponent owner_, 
         Canvas ide,
         boolean wantsFocus_, boolean fit )
   {
      // The owner is what removeEditor returns focus to, and a non-null owner is what marks an
      // editor as still open.
      owner = owner_;
      wantsFocus = wantsFocus_;
      editor = new PanelEditor( this, ide );
      setupComponent( editor, editCallback, position, parent, font, text,
            fit );
      
      return editor;
   }
   
   public TextAreaEditor createFrameEditor( boolean fit, int x, int y, 
         int width, int height,
         EditCallback editCallback, Font font, JLayeredPane parent,
         String text, JComponent owner_, Canvas ide )
   {
      return buildFrameEditor(new Rectangle( x, y, width, height ),editCallback, font, text, parent, owner_, ide, fit);
   }

   public TextAreaEditor createFrameEditorFitted(
         EditCallback editCallback, Font font, String text, JLayeredPane parent,
         JComponent owner_, Canvas ide )
   {
      return buildFrameEditor(null, editCallback, font, text, parent, owner_, ide, true);
   }
   private TextAreaEditor buildFrameEditor(Rectangle position, EditCallback editCallback,
         Font font,
         String text, JLayeredPane parent,
         JComponent owner_, Canvas ide,
         boolean fit)
   {
      owner = owner_;
      // Unlike the panel path, this leaves wantsFocus at whatever an earlier call set.
      frameEditor = new FrameEditor( this, ide, editCallback );
      setupComponent( frameEditor, editCallback, position, parent, font, text,
            fit );
      return frameEditor;
   }

   FocusListener focusListener = null;
   private KeyListener keyListener = null;
   private void setupComponent( JTextComponent component,
         EditCallback editCallback, Rectangle position, JComponent parent,
         Font font, String text, boolean fit )
   {
      // With a null position only fitComponent sizes the component; without fit it keeps its
      // default bounds.
      if( null != position )
      {
         component.setBounds( position.x, position.y, position.width,
               position.height );
      }
      component.setOpaque( false );
      component.setFont( font );
      component.setText( text );

      if( fit ) fitComponent( component );
      
      // The focus listener is kept in a package-visible field because PanelEditor.flushEdits calls
      // its focusLost directly to force a commit.
      focusListener = new FocusCommitListener( this, component, editCallback );
      keyListener = new KeyCommitListener( this, component, editCallback );
      
      component.addFocusListener( focusListener );
      component.addKeyListener( keyListener );
      // The Integer is passed as the add constraint; on a JLayeredPane it puts the editor on layer
      // 500, above lower-numbered layers.
      parent.add( component, new Integer( 500 ) );
      parent.repaint();
      // Focus is requested before selectAll, so the first keystroke replaces the whole initial
      // text.
      component.requestFocus();
      component.selectAll();
      // onShow runs last, once the editor is added, focused and selected.
      editCallback.onShow(component);
   }

   final void notifyCommit( JTextComponent component,
         EditCallback editCallback, AWTEvent event )
   {
      // The previous value is restored instead of false, so a nested call does not clear the flag
      // while an outer commit is still running.
      boolean wasCommitting = committing;
      committing = true;
      try
      {
         // When shouldNotify is false no text is reported, but callers still remove the editor
         // afterwards.
         if ( editCallback.shouldNotify() )
            editCallback.onEdit( component.getText(), event);
      }
      finally
      {
         committing = wasCommitting;
      }
   }

   void fitComponent( JTextComponent component )
   {
      Dimension size = component.getPreferredSize();
      
      FontMetrics metrics = component.getFontMetrics( component.getFont() );
      // This adds one character's slack after the text. For example, a preferred width of 80 plus
      // a "W" width of 11 gives 91, or 90 when no metrics are available.
      size.width += (metrics != null) 
               ? metrics.stringWidth("W")
               : 10;
      // A TextEditor2 keeps its current height and grows only in width; other components take
      // their preferred height as well.
      if( component instanceof TextEditor2 )  
      {  
         size.height = component.getHeight();
      }
      component.setSize( size.width, size.height );
   }

   final void removeEditor( JTextComponent component, boolean regainFocus )
   {
      // The owner is cleared at the end, so a second call for the same editor, such as a focus
      // loss after a key commit, does nothing.
      if( null != owner ) 
      {
         // The listeners are detached before the component leaves its parent, so the focus loss
         // caused by removing it cannot trigger a second commit.
         component.removeFocusListener( focusListener );
         component.removeKeyListener( keyListener );

         focusListener = null;
         keyListener = null;
         Container parent = component.getParent();
         if( null != parent )
         {
            parent.remove( component );
            parent.repaint();

            // Focus goes first to the former parent and then to the owner, so the owner ends up
            // with the final request.
            if( regainFocus )
            {
               parent.requestFocus();
            }
         }

         if( regainFocus )
         {
            owner.requestFocus();
         }
         owner = null;
         frameEditor = null;
         editor = null;
      }
   }   
   
   public static InlineEditor create()
   {
      return new InlineEditor();
   }

   /**
    * Only closes an editor built by a createEditor method; frame editors need closeFrameEditor.
    */
   public void closeEditor( boolean regainFocus )
   {
      if( editor != null )
      {
         removeEditor( editor, regainFocus );
      }
   }
   
   public void closeFrameEditor( boolean regainFocus )
   {
      if( frameEditor != null )
      {
         removeEditor( frameEditor, regainFocus );
      }
   }
}
