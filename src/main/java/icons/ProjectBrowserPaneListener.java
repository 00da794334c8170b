package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Waits for the project browser to be shown, then selects the model
 * object in the model structure panel.
 */
final class ProjectBrowserPaneListener implements PropertyChangeListener
{
   /**
    * The element to select.
    */
   final ModelElement2 element;

   /**
    * Extension of the listener.
    *
    * @param me The model object to discover.
    */
   ProjectBrowserPaneListener(final ModelElement2 me)
   {
      super();
      this.element = me;
   }

   /**
    * Removes this listener and selects the element in the shown panel.
    */
   public void propertyChange(final PropertyChangeEvent evt)
   {
      if (ProjectBrowserPane.PROJECT_BROWSER_PANE.equals(
         evt.getPropertyName()))
      {
         final Object source = evt.getSource();
         if (source instanceof ProjectBrowserPane)
            ((ProjectBrowserPane)source).removePropertyChangeListener(
               ProjectBrowserPane.PROJECT_BROWSER_PANE,
               this);
         final Object val = evt.getNewValue();
         // Only a browser whose view is the model structure panel gets the selection.
         if (val instanceof ProjectBrowser)
         {
            final BrowsePanel browsePanel = ((ProjectBrowser)val).getView();
            if (browsePanel instanceof ModelStructurePanel)
               ((ModelStructurePanel)browsePanel).selectDiagram(
                  this.element);
         }
      }
   }
}
