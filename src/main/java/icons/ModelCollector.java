package icons;

/**
 * Extend the collector model by pushing items to the pane's list.
 */
class ModelCollector extends PathCollector
{
   /**
    * The reference to the pane that owns this collector.
    */
   final ProjectBrowserPane owner;

   /**
    * The base class method.
    *
    * @param pb The pane to use.
    */
   ModelCollector(final ProjectBrowserPane pb)
   {
      super();
      this.owner = pb;
   }

   /**
    * Adds the component state to the list.
    */
   @Override
   protected void addItem(final ModelElement2 me, final ComponentState cs)
   {
      // The state is stored and the element argument is ignored. The pane builds a component link
      // from the state.
      this.owner.itemsBuffer.add(
         cs);
   }

   /**
    * Adds an item to the list.
    */
   @Override
   protected void addItem(final ModelElement2 me)
   {
      this.owner.itemsBuffer.add(
         me);
   }
}
