package icons;

import java.awt.AWTEvent;

import javax.swing.text.JTextComponent;

public interface EditCallback
{

   /**
    * event is the focus or key event that ended the edit, or null when a FrameEditor flushes.
    */
   public void onEdit(String text, AWTEvent event);

   public void onCancel();

   /**
    * Returning false suppresses onEdit; the editor is still removed.
    */
   public boolean shouldNotify();

   public void onShow(JTextComponent editor);

   /** 
    * Called after the user has typed something in the editor.
    */
   public void onTyped( JTextComponent editor );

}
