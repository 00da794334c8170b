package icons;

/**
 * Executes after the activation occurs to repaint resources.
 */
class RepaintTask implements Runnable
{
   /**
    * The pane to update.
    */
   final ProjectBrowserPane owner;

   /**
    * Constructor.
    *
    * @param pbp The pane to use.
    */
   RepaintTask(final ProjectBrowserPane pbp)
   {
      super();
      this.owner = pbp;
   }

   /**
    * Runs on the event thread through invokeLater, after events queued earlier.
    */
   public void run()
   {
      this.owner.repaint();
   }
}
