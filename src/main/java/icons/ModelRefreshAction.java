/*
 * Refreshes an action's element: a null model object, or one with status 'D', marks the element
 * not updated, while any other marks it updated and runs the base update.
 */
package icons;

public class ModelRefreshAction extends ModelAction
{
  
  public ModelRefreshAction(ModelObject source, ModelNode parent, EntityKey key, EntityContext context)
  {
    super(source, parent, key, context);
  }
  
  @Override
  protected void updateElement(ModelNode parent, final ModelObject source, UpdateRequest request)
  {
    // Refuses element updates: it only logs an error and changes nothing.
    ErrorLogger.error("EJB Home Class is not allowed to update");
  }
  
  @Override
  protected void update(boolean flag, Settings set)
  {
    final ModelObject curr = this.getModelObject();
    this.getElement();
    if (curr == null || curr.getStatus() == 'D')
    {
      // Without a repository on the element, nothing is marked at all.
      if (this.getElement().getModelRepository() != null)
      {
        this.getController().markUpdated(this.getElement(), false);
      }
    }
    else
    {
      this.getController().markUpdated(this.getElement(), true);
      super.update(flag, set);
    }
  }
   
}
