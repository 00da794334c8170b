package icons;

import java.util.Iterator;

/**
 * This is a list of Sprint objects.
 */
public class SprintList extends ModelElementList
{
   //********************************************************************************
   //* Constructors
   //********************************************************************************

   //--------------------------------------------------------------------------------
   //- Public Constructors
   //--------------------------------------------------------------------------------

   /**
    * Create a new instance of this class.
    */
   public SprintList()
   {
      // Do nothing
   }

   /**
    * Create a new instance of this class.
    * @param elements
    * 				the list of elements to add to this list
    */
   public SprintList(ElementCollection elements)
   {
      // Builds the list from the elements of an existing collection.
      super(elements);
   }

   /**
    * Create a new instance of this class from loaded ids.
    * @param loadSession
    * 				the load session for the load operation
    * @param localIDs
    * 				the ids of the objects in this list
    * @param isComposite
    * 				the composite flag passed on to the list
    * @param parent
    * 				the element that owns this list
    * @param propName
    * 				the name of the collection property that owns this collection
    */
   public SprintList(LoadSession loadSession, Object[] localIDs, boolean isComposite, TicketedElement parent, String propName)
   {
      // The loading variant that takes an explicit composite flag.
      super(loadSession, localIDs, isComposite, parent, propName);
   }

   /**
	 * Create a new instance of this class from loaded ids.
	 * @param loadSession
	 * 				the load session for the load operation
	 * @param localIDs
	 * 				the ids of the objects in this list
	 * @param parent
	 * 				the element that owns this list
	 * @param propName
	 * 				the name of the composite property that owns this composite
	 * 				collection
	 */
   public SprintList(LoadSession loadSession, Object[] localIDs, TicketedElement parent, String propName)
   {
      // The loading variant with no composite flag, for composite collections.
      super(loadSession, localIDs, parent, propName);
   }


   //********************************************************************************
   //* Methods
   //********************************************************************************

   //--------------------------------------------------------------------------------
   //- Public Methods
   //--------------------------------------------------------------------------------

   /**
    * Add the given element to the end of this list.
    * @param sprint
    * 				the element to add to the list
    * @return true if the element was added to the list
    */
   public boolean addSprint(Sprint sprint)
   {
      // Typed as Sprint so that only sprints enter through this method.
      return super.addMetaModelElement(sprint);
   }


   /**
    * Add the given element at the index in this list.
    * @param sprint
    * 				the element to add to the list
    * @param index
    * 				the index of the element
    * @return true if the element was added successfully
    */
   public boolean addSprintAt(Sprint sprint, int index)
   {
      return super.addMetaModelElement(sprint, index);
   }


   /**
    * Get the element at the given index.
    * @param index
    * 				the index of the element to retrieve
    * @return the element at the given index (could be <code>null</code>)
    */
   public Sprint getSprintAt(int index)
   {
      // The cast assumes every entry is a Sprint. Entries from the collection or load constructors
      // are not checked here, and any other type throws ClassCastException.
      return (Sprint)super.getMetaModelElementAt(index);
   }


   /**
    * Get the element with the given name.
    * @param name
    * 				the name of the element to retrieve
    * @return the element with the given name (could be <code>null</code>)
    */
   public Sprint getSprintByName(String name)
   {
      return (Sprint)super.getMetaModelElementByName(name);
   }


   /**
    * Get the element with the given id.
    * @param id
    * 				the id of the element to retrieve
    * @return the element with the given id (could be <code>null</code>)
    */
   public Sprint getSprintById(String id)
   {
      // The id is looked up as a String.
      return (Sprint)super.getMetaModelElementById(id);
   }


   /**
    * Get the index of a given element in the list.
    * @param sprint
    * 				the element to find in the list
    * @return the index of the element
    */
   public int indexOfSprint(Sprint sprint)
   {
      return super.indexOfMetaModelElement(sprint);
   }


   /**
    * Move the given element to a new index.
    * @param sprint
    * 				the element to move to a new index
    * @param index
    * 				the new index of the element
    * @return true if the element was successfully moved
    */
   public boolean moveSprintToIndex(Sprint sprint, int index)
   {
      return super.moveMetaModelElementToIndex(sprint, index);
   }


   /**
    * Convert the list to a <code>Sprint</code> array.
    * @return this list as a <code>Sprint</code> array
    */
   public Sprint[] toSprintArray()
   {
      ModelElement2[] elements = super.toMetaModelElementArray();
      Sprint[] array = null;
      if (elements != null)
      {
         array = new Sprint[elements.length];
         // A null array from the superclass gives null here. An entry that is not a Sprint makes
         // arraycopy throw ArrayStoreException.
         System.arraycopy(elements,0,array,0,elements.length);
      }
      return array;
   }


   /**
    * Get an iterator over the list.
    * @return the iterator over the list
    */
   public Iterator sprintIterator()
   {
      // A raw iterator; its entries are Sprint objects and must be cast by the caller.
      return super.metaModelElementIterator();
   }

}
