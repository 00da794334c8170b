/*
 * Queued by invokeDisplayLater; it runs onReady, then marks the frame ready.
 */
package icons;

class ReadyRunnable implements Runnable
{
   final ProjectFrame frame;
   
   ReadyRunnable( ProjectFrame frame_ )
   {
      frame = frame_;
   }
   
   public void run()
   {
      frame.onReady();
      // The ready flag is set only after onReady returns without throwing.
      frame.markReady();
   }
}
