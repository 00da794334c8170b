package icons;

import java.util.Iterator;

/**
 * This is a list of MetaElement objects, used for the sprint members of a Sprint.
 */
public class SprintMemberList extends ModelElementList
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
   public SprintMemberList()
   {
      // Do nothing
   }

   /**
    * Create a new instance of this class.
    * @param elements
    * 				the list of elements to add to this list
    */
   public SprintMemberList(ElementCollection elements)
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
   public SprintMemberList(LoadSession loadSession, Object[] localIDs, boolean isComposite, TicketedElement parent, String propName)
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
   public SprintMemberList(LoadSession loadSession, Object[] localIDs, TicketedElement parent, String propName)
   {
      // The loading variant with no composite flag; Sprint uses it for its composite sprintMembers
      // property.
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
    * @param member
    * 				the element to add to the list
    * @return true if the element was added to the list
    */
   public boolean addMember(MetaElement member)
   {
      // Typed as MetaElement so that only that type enters through this method.
      return super.addMetaModelElement(member);
   }


   /**
    * Add the given element at the index in this list.
    * @param member
    * 				the element to add to the list
    * @param index
    * 				the index of the element
    * @return true if the element was added successfully
    */
   public boolean addMemberAt(MetaElement member, int index)
   {
      return super.addMetaModelElement(member, index);
   }


   /**
    * Get the element at the given index.
    * @param index
    * 				the index of the element to retrieve
    * @return the element at the given index (could be <code>null</code>)
    */
   public MetaElement getMemberAt(int index)
   {
      // The cast assumes every entry is a MetaElement. Entries from the collection or load
      // constructors are not checked here, and any other type throws ClassCastException.
      return (MetaElement)super.getMetaModelElementAt(index);
   }


   /**
    * Get the element with the given name.
    * @param name
    * 				the name of the element to retrieve
    * @return the element with the given name (could be <code>null</code>)
    */
   public MetaElement getMemberByName(String name)
   {
      return (MetaElement)super.getMetaModelElementByName(name);
   }


   /**
    * Get the element with the given id.
    * @param id
    * 				the id of the element to retrieve
    * @return the element with the given id (could be <code>null</code>)
    */
   public MetaElement getMemberById(String id)
   {
      return (MetaElement)super.getMetaModelElementById(id);
   }


   /**
    * Get the index of a given element in the list.
    * @param member
    * 				the element to find in the list
    * @return the index of the element
    */
   public int indexOfMember(MetaElement member)
   {
      return super.indexOfMetaModelElement(member);
   }


   /**
    * Move the given element to a new index.
    * @param member
    * 				the element to move to a new index
    * @param index
    * 				the new index of the element
    * @return true if the element was successfully moved
    */
   public boolean moveMemberToIndex(MetaElement member, int index)
   {
      return super.moveMetaModelElementToIndex(member, index);
   }


   /**
    * Convert the list to a <code>MetaElement</code> array.
    * @return this list as a <code>MetaElement</code> array
    */
   public MetaElement[] toMemberArray()
   {
      ModelElement2[] elements = super.toMetaModelElementArray();
      MetaElement[] array = null;
      if (elements != null)
      {
         array = new MetaElement[elements.length];
         // A null array from the superclass gives null here. An entry that is not a MetaElement
         // makes arraycopy throw ArrayStoreException.
         System.arraycopy(elements,0,array,0,elements.length);
      }
      return array;
   }


   /**
    * Get an iterator over the list.
    * @return the iterator over the list
    */
   public Iterator memberIterator()
   {
      // A raw iterator; its entries are the list's elements and must be cast by the caller.
      return super.metaModelElementIterator();
   }

}
