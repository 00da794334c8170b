/*
 * Two-phase queue for code synchronization. collect walks a model tree and lets per-class
 * factories add actions and register owner elements; run then executes the queued actions against
 * a SyncContext. A factory is found by the element's class or its nearest registered superclass.
 * Actions are deduplicated and run in the order queued, and every executeSync finishes before any
 * postSync. run empties both the queue and the registered set, so each collect needs its own run.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects the actions of one code synchronization and runs them. The action factory of each
 * kind of code element is registered by the element class; {@link #collect} asks the factory of
 * every element in a tree to queue its actions, then the factories of the registered (owner)
 * elements to queue what their children need. {@link #run} prepares the context, executes every
 * action in queue order, then lets each finish (postSync), and ends the context.
 */
public class SyncActionQueue
{
   /**
    * Keyed by exact class; getFactory supplies the fallback to superclasses.
    */
   private final Map<Class<?>, CodeActionFactory> factories = new LinkedHashMap<Class<?>, CodeActionFactory>();
   /**
    * Insertion-ordered and free of duplicates, so handleChildren runs once per owner, in
    * registration order.
    */
   private final Set<ModelElement4> registered = new LinkedHashSet<ModelElement4>();
   private final List<CodeSyncAction> actions = new ArrayList<CodeSyncAction>();

   /** Registers the factory for elements of the class (and its subclasses without their own). */
   public void registerFactory(Class<? extends ModelElement4> type, CodeActionFactory factory)
   {
      factories.put(type, factory);
   }

   /** The factory for the element: the one registered for its class or the nearest superclass. */
   public CodeActionFactory getFactory(ModelElement4 element)
   {
      // Example: with a factory registered only for a base class, an element of a subclass finds
      // it one step up. Interfaces are not searched, and a null element gives null.
      for (Class<?> type = element == null ? null : element.getClass(); type != null; type = type.getSuperclass())
      {
         CodeActionFactory factory = factories.get(type);
         if (factory != null)
         {
            return factory;
         }
      }
      return null;
   }

   /** Remembers an element whose children are handled after the elements' own actions. */
   public void registerElement(ModelElement4 element)
   {
      if (element != null)
      {
         registered.add(element);
      }
   }

   public boolean isRegistered(ModelElement4 element)
   {
      return registered.contains(element);
   }

   public void addAction(CodeSyncAction action)
   {
      // contains uses equals, so an action queued twice runs once, at its first position.
      if (action != null && !actions.contains(action))
      {
         actions.add(action);
      }
   }

   public CodeSyncAction[] getActions()
   {
      return actions.toArray(new CodeSyncAction[actions.size()]);
   }

   /**
    * Queues the actions for the element and its descendants (parents first), then what the
    * children of each registered element need.
    */
   public void collect(ModelElement4 root)
   {
      visit(root);
      // Iterates a copy because handleChildren may register further elements; elements added
      // during this loop are not handled in this pass.
      for (ModelElement4 element : new ArrayList<ModelElement4>(registered))
      {
         CodeActionFactory factory = getFactory(element);
         if (factory != null)
         {
            factory.handleChildren(element, this);
         }
      }
   }

   private void visit(ModelElement4 element)
   {
      if (element == null)
      {
         return;
      }
      CodeActionFactory factory = getFactory(element);
      // An element that is not accepted queues nothing itself, but its children are still visited.
      if (factory != null && factory.accepts(element))
      {
         factory.handleCodeElement(element, this);
      }
      ModelElement4[] children = element.getChildren();
      if (children != null)
      {
         for (ModelElement4 child : children)
         {
            visit(child);
         }
      }
   }

   /**
    * Runs the queued actions: a failing action is logged and the others still run. The queue is
    * empty afterwards.
    */
   public void run(SyncContext context)
   {
      // The queue is copied and cleared before running, so actions added while running wait for
      // the next run.
      List<CodeSyncAction> running = new ArrayList<CodeSyncAction>(actions);
      actions.clear();
      registered.clear();
      // prepare is outside the try, so finish is called only after prepare has returned.
      context.prepare();
      try
      {
         for (CodeSyncAction action : running)
         {
            try
            {
               action.executeSync(context);
            }
            catch (RuntimeException e)
            {
               // A RuntimeException is logged and the loop continues; an Error still propagates,
               // and the finally block still runs finish.
               ErrorLogger.logException(e);
            }
         }
         // The second pass starts only after every action's executeSync has run, including the
         // ones that failed.
         for (CodeSyncAction action : running)
         {
            try
            {
               action.postSync(context);
            }
            catch (RuntimeException e)
            {
               ErrorLogger.logException(e);
            }
         }
      }
      finally
      {
         context.finish();
      }
   }
}
