/*
 * Subclasses hold one code element and implement the two steps; the queue calls executeSync on
 * every action before any postSync, so postSync can rely on all changes being made.
 */
package icons;

/**
 * One step of code synchronization for a code element: executeSync changes the code (creates,
 * updates or refreshes it), postSync runs after every queued action has executed.
 */
public abstract class CodeSyncAction
{
   /**
    * Null until setElement is called.
    */
   private ModelElement4 element;

   /** The code element the action syncs. */
   public ModelElement4 getElement()
   {
      return element;
   }

   public void setElement(ModelElement4 element)
   {
      this.element = element;
   }

   public abstract void executeSync(SyncContext context);

   public abstract void postSync(SyncContext context);

   public String toString()
   {
      // Gives the simple class name and the element's name, or "(null)" when no element is set.
      return getClass().getSimpleName() + "(" + (element == null ? null : element.getName()) + ")";
   }
}
