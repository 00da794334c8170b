/*
 * EditCallback that ignores every event. shouldNotify returns true, so notifyCommit still calls
 * its empty onEdit; onTextChanged is an extra method outside the interface.
 */
package icons;

import java.awt.AWTEvent;

import javax.swing.text.JTextComponent;

public class NoopEditCallback implements EditCallback
{

   public final void onTextChanged(String newText)
   {
   }
   
   public void onEdit(String text, AWTEvent event) 
   {
   }

   public void onCancel()
   {
   }
   
   public boolean shouldNotify()
   {
      return true;
   }

   public void onShow( JTextComponent editor )
   {
   }

   public void onTyped( JTextComponent editor )
   {
   }

   
}
