/*
 * Forwards internal frame events to the ProjectFrame that fired them and ignores events from any
 * other source. Opened, closing, closed, iconified and deiconified events pass straight through to
 * the matching frame method. Activation and deactivation also check RuntimeFlags.getOffline.
 */
package icons;

import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

final class FrameListener implements InternalFrameListener
{
   public void internalFrameOpened( InternalFrameEvent e )
   {
      if ( e.getSource() instanceof ProjectFrame)
         ((ProjectFrame) e.getSource()).onFrameOpened(e);
   }


   public void internalFrameClosing( InternalFrameEvent e )
   {
      if ( e.getSource() instanceof ProjectFrame)
         ((ProjectFrame) e.getSource()).onFrameClosing(e);
   }


   public void internalFrameClosed( InternalFrameEvent e )
   {
      if ( e.getSource() instanceof ProjectFrame)
         ((ProjectFrame) e.getSource()).onFrameClosed(e);
   }


   public void internalFrameIconified( InternalFrameEvent e )
   {
      if ( e.getSource() instanceof ProjectFrame)
         ((ProjectFrame) e.getSource()).onFrameIconified(e);
   }


   public void internalFrameDeiconified( InternalFrameEvent e )
   {
      if ( e.getSource() instanceof ProjectFrame)
         ((ProjectFrame) e.getSource()).onFrameDeiconified(e);
   }


   public void internalFrameActivated( InternalFrameEvent e )
   {
      // When online, the full onFrameActivated runs, which also stamps the document and refreshes
      // the link pane. When offline, only applyActivation runs, which sets the pending flag and
      // publishes the frame.
      if ( !RuntimeFlags.getOffline() )
      {
         if ( e.getSource() instanceof ProjectFrame)
            ((ProjectFrame) e.getSource()).onFrameActivated(e);
         else if ( e.getSource() instanceof ProjectFrame )
            ( (ProjectFrame) e.getSource() ).onFrameActivated( e );
      }
      else if ( e.getSource() instanceof ProjectFrame)
         ((ProjectFrame) e.getSource()).applyActivation();
   }


   public void internalFrameDeactivated( InternalFrameEvent ev )
   {
      Object src = ev.getSource();
      if ( src instanceof ProjectFrame )
      {
         ProjectFrame frame = (ProjectFrame) src; 
         // Offline deactivation goes to onFrameDeactivatedSilent, which does nothing by default,
         // so no refresh runs.
         if ( !RuntimeFlags.getOffline() )
         {
            frame.onFrameDeactivated( ev );
         }
         else
         {
            frame.onFrameDeactivatedSilent( ev );
         }
      }
   }
}
