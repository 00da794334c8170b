package icons;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A navigation item for a component state.
 */
class ComponentLink extends ArrowLabel implements PropertyChangeListener
{
   /**
    * When navigating using this link, we go directly to this item.
    */
   private ComponentState link;
   /**
    * The diagram container.
    */
   private DiagramElement3 model;
   /**
    * The model element of the component state.
    */
   private ModelElement2 modelObject;
   /**
    * The reference to the owner of this object.
    */
   private final ProjectBrowserPane owner;

   /**
    * Clears references
    */
   @Override
   public void release()
   {
      // Must be called only once, because modelObject is null afterwards.
      super.release();
      this.modelObject.removePropertyChangeListener(
         this);
      this.link = null;
      this.model = null;
      this.modelObject = null;
   }

   /**
    * Opens the view based on the link.
    */
   @Override
   public void onShow()
   {
      // Passing no element makes openTarget use the element of this link's state.
      ProjectBrowserPane.openTarget(
         null,
         this.link,
         this,
         this.model,
         this.owner);
   }

   /**
    * The constructor accepts the item, the model.
    *
    * @param cs The component state.
    * @param dm The diagram container.
    * @param pbp The browser pane that owns the item.
    */
   public ComponentLink(final ComponentState cs, final DiagramElement3 dm,
      final ProjectBrowserPane pbp)
   {
      this.link = cs;
      this.model = dm;
      this.owner = pbp;
      // refreshLabel reads only link, so it may run before modelObject is set.
      this.refreshLabel();
      // The state's model element must be non-null, since it is registered with right away.
      this.modelObject = this.link.getModelElement();
      this.modelObject.addPropertyChangeListener(
         this);
   }

   /**
    * Refreshes the label of this item.
    */
   private void refreshLabel()
   {
      this.setLabel(
         PathCollector.getComponentLabel(
            this.link,
            null));
   }

   public ComponentState getLink()
   {
      return this.link;
   }

   //---------------------------------------------------------------------------
   // PropertyChangeListener methods
   //---------------------------------------------------------------------------
   public void propertyChange(final PropertyChangeEvent e)
   {
      final String prop = e.getPropertyName();
      if ("name".equals(
         prop) || "nickname".equals(
         prop))
      {
         // revise based on the visual label.
         this.refreshLabel();
         // The label width may have changed, so the parent redoes its layout.
         final Container item = this.getParent();
         if (item != null)
         {
            item.invalidate();
            item.validate();
         }
      }
   }

   /**
    * Forces a refresh of this item.
    */
   @Override
   public void refresh()
   {
      this.refreshLabel();
   }
}
