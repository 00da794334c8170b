package icons;

/**
 * Watches the link bar target.
 */
class ProjectLinkBar extends ProjectBrowserButton
{
   /**
    * The reference to the owner object.
    */
   final ProjectBrowserPane owner;

   /**
    * Extension of the super class.
    *
    * @param pbp The project browser pane.
    * @param pd The active project.
    * @param dm The diagram model.
    */
   ProjectLinkBar(final ProjectBrowserPane pbp, final Project pd, final DiagramElement3 dm)
   {
      super(pd, dm);
      this.owner = pbp;
   }

   /**
    * Triggers the state change.
    */
   @Override
   protected void onPanelShown(final ProjectBrowser pb)
   {
      // A null old value makes sure the event is fired each time the panel is shown.
      this.owner.firePropertyChange(
         ProjectBrowserPane.PROJECT_BROWSER_PANE,
         null,
         pb);
   }

   /**
    * Cancels the active tool before opening the browser.
    */
   @Override
   public void openBrowser(final String name)
   {
      // modelLink is created right after this bar in the pane constructor, so it is set by the
      // time the browser opens.
      this.owner.modelLink.cancelActiveTool();
      super.openBrowser(name);
   }
}
