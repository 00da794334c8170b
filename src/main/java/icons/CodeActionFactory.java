package icons;

/**
 * Turns code elements of one kind (package, class, method, field, parameter) into the sync
 * actions that bring the source code in line with them, and puts those into the queue.
 */
public interface CodeActionFactory
{
   /** Queues the action for the element's sync state (create, update), if any. */
   void handleCodeElement(ModelElement4 codeElement, SyncActionQueue output);

   /** Queues what the element's children need after their own actions (e.g. a refresh). */
   void handleChildren(ModelElement4 parentCodeElement, SyncActionQueue output);

   /** An action that syncs the children inside the parent's code; null for none. */
   SyncChildAction createChildAction(ModelElement4 parentCodeElement);

   /** Whether the element is in a state this factory acts on. */
   boolean accepts(ModelElement4 codeElement);
}
