package icons;

import java.awt.Rectangle;

/** Class that holds the restore state of a frame */
public class RestoreState 
{
   /** Whether the frame was maximized. */
   private boolean maximum;
   
   /** Bounds of the frame when this state was captured. */
   private Rectangle restoreBounds;


   public RestoreState(ProjectFrame frame )
   {
      setMaximum( frame.isMaximum() );
      // The bounds are copied, so later moves of the frame do not change the saved state.
      setRestoreBounds( new Rectangle( frame.getBounds() ) );
   }
      
   public void setMaximum( boolean maximum )
   {
      this.maximum = maximum;
   }

   public boolean isMaximum()
   {
      return maximum;
   }

   public void setRestoreBounds( Rectangle restoreBounds )
   {
      this.restoreBounds = restoreBounds;
   }

   public Rectangle getRestoreBounds()
   {
      return restoreBounds;
   }
}
