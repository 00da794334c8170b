package icons;

import java.io.IOException;
import java.util.Iterator;

/**A sprint with start and finish dates, user stories, members, sprint members and a state.
*/
public class Sprint extends DescribedElement
{
   //********************************************************************************
   //* Constants
   //********************************************************************************

   /**
    * The name of the startDate property.  This property is a String.
    */
   public static final String START_DATE = "startDate";

   /**
    * The name of the finishDate property.  This property is a String.
    */
   public static final String FINISH_DATE = "finishDate";

   /**
    * The name of the userStories property.  This property is a CollectionProperty.
    */
   public static final String USER_STORIES = "userStories";

   /**
    * The name of the members property.  This property is a CollectionProperty.
    */
   public static final String MEMBERS = "members";

   /**
    * The name of the sprintMembers property.  This property is a CompositeProperty.
    */
   public static final String SPRINT_MEMBERS = "sprintMembers";

   /**
    * The name of the state property.  This property is an int.
    */
   public static final String STATE = "state";

   /**Possible state setting 0.
    */
   public static final int STATE_OPTION_0 = 0;

   /**Possible state setting 1.
    */
   public static final int STATE_OPTION_1 = 1;

   /**Possible state setting 2.
    */
   public static final int STATE_OPTION_2 = 2;


   //********************************************************************************
   //* Instance Data
   //********************************************************************************

   /** The startDate property.
*/
   private String startDate = null;

   /** The finishDate property.
*/
   private String finishDate = null;

   /** The userStories property.
*/
   private UserStoryPackageList userStories = null;

   /**
	 * The <code>PropertyReference</code> for the userStories property.
	 */
   private PropertyReference userStoriesReference;

   /** The members property.
*/
   private IconSet members = null;

   /**
	 * The <code>PropertyReference</code> for the members property.
	 */
   private PropertyReference membersReference;

   /** The sprintMembers property.
*/
   private SprintMemberList sprintMembers = null;

   /**
	 * The <code>PropertyReference</code> for the sprintMembers property.
	 */
   private PropertyReference sprintMembersReference;

   /**
	 * The <code>UndeleteInfo</code> for the sprintMembers property.
    */
   private UndeleteInfo sprintMembersUndeleteInfo;

   /** The state property.
*/
   private int state = 0;


   //********************************************************************************
   //* Constructors
   //********************************************************************************

   //--------------------------------------------------------------------------------
   //- Public Constructors
   //--------------------------------------------------------------------------------

   /**
    * Create a new instance of this class with the given root element.
    * @param root
    * 				the root of the model
   */
   public Sprint(ModelRoot root)
   {
      super(root);
   }


   //********************************************************************************
   //* Methods
   //********************************************************************************

   //--------------------------------------------------------------------------------
   //- Protected Methods
   //--------------------------------------------------------------------------------


   /**
    * Get the persistence data for this model element.
    * @param saveContext
    * 				the save context for the save operation
    * @return the model element data for this element (including any child elements)
    * @exception IOException
    */
   @Override
   protected JsonObject r_save(SaveContext saveContext) throws IOException
   {
      // Each property is written only when it differs from its default, so null values, null
      // collections and a state of 0 are left out of the saved data.
      JsonObject properties = super.r_save(saveContext);
      if (this.startDate != null)
      {
         this.r_saveSetProperty(properties, START_DATE, this.startDate);
      }
      if (this.finishDate != null)
      {
         this.r_saveSetProperty(properties, FINISH_DATE, this.finishDate);
      }
      if (this.userStories != null)
      {
         // userStories and members are saved with the flag false, and sprintMembers with true. The
         // same flag is passed when reading each one back in r_load.
         this.r_saveSetProperty(properties, saveContext, USER_STORIES, this.userStories, false);
      }
      if (this.members != null)
      {
         this.r_saveSetProperty(properties, saveContext, MEMBERS, this.members, false);
      }
      if (this.sprintMembers != null)
      {
         this.r_saveSetProperty(properties, saveContext, SPRINT_MEMBERS, this.sprintMembers, true);
      }
      // A state of 0 is the default and is not written; on load an absent key keeps it at 0.
      if (this.state != 0)
      {
         this.r_saveSetProperty(properties, STATE, this.state);
      }
      return properties;
   }


   /**
    * Load this model element.
    * @param readProperties
    * 				the read properties of the object
    * @param loadSession
    * 				the load session for the load operation
    * @exception IOException
    * @exception ModelLoadException
    */
   @Override
   protected void r_load(JsonObject readProperties, LoadSession loadSession) throws IOException,  ModelLoadException
   {
      super.r_load(readProperties, loadSession);

      this.startDate = this.r_loadGetPropertyAsString(readProperties, START_DATE, this.startDate);
      this.finishDate = this.r_loadGetPropertyAsString(readProperties, FINISH_DATE, this.finishDate);
      // An absent property yields null. The field is then reset to null rather than kept as it
      // was.
      MetaModelId[] parts = this.r_loadGetPropertyAsMetaModelElementArray(readProperties, loadSession, USER_STORIES, null, false);
      if (parts == null)
      {
         this.userStories = null;
      }
      else
      {
         this.userStories = new UserStoryPackageList(loadSession, parts, true, this, USER_STORIES);
      }
      parts = this.r_loadGetPropertyAsMetaModelElementArray(readProperties, loadSession, MEMBERS, null, false);
      if (parts == null)
      {
         this.members = null;
      }
      else
      {
         this.members = new IconSet(loadSession, parts, true, this, MEMBERS);
      }
      parts = this.r_loadGetPropertyAsMetaModelElementArray(readProperties, loadSession, SPRINT_MEMBERS, null, true);
      if (parts == null)
      {
         this.sprintMembers = null;
      }
      else
      {
         // sprintMembers is rebuilt with the constructor that takes no composite flag, with this
         // sprint as its owner.
         this.sprintMembers = new SprintMemberList(loadSession, parts, this, SPRINT_MEMBERS);
      }
      this.state = this.r_loadGetPropertyAsInt(readProperties, STATE, this.state);
   }

   
   /**
	 * A callback that is called after this model element has been loaded.
	 * @param loadSession the load session for this load operation
	 */
	@Override
	protected void r_postLoad(LoadSession loadSession)
	{
	   // The base post-load runs first. Then each loaded list is told its data is loaded; lists
	   // that are null are skipped.
	   super.r_postLoad(loadSession);
	   
	   if (this.userStories != null)
	   {
	      this.userStories.r_dataLoaded();
	   }
    
	   if (this.members != null)
	   {
	      this.members.r_dataLoaded();
	   }
    
	   if (this.sprintMembers != null)
	   {
	      this.sprintMembers.r_dataLoaded();
	   }
    
	}


   /**
    * Get the <code>ModelProperty</code> given a unique name for the property.
    * @param name
    * 				the name to search for
    * @return the model property associated with the name
    */
   @Override
   public ModelProperty getModelPropertyByName(String name)
   {
      ModelProperty property = null;
      if (START_DATE.equals(name))
      {
         property = new StringModelProperty(this, START_DATE, "Start Date", true, null);
      }
      else if (FINISH_DATE.equals(name))
      {
         property = new StringModelProperty(this, FINISH_DATE, "Finish Date", true, null);
      }
      else if (USER_STORIES.equals(name))
      {
         property = new CollectionProperty(this, USER_STORIES, "User Stories", true, new String[]{"UserStory"});
      }
      else if (MEMBERS.equals(name))
      {
         property = new CollectionProperty(this, MEMBERS, "Members", true, new String[]{"TasifierMember"});
      }
      else if (SPRINT_MEMBERS.equals(name))
      {
         // The composite property carries the undelete info stored by
         // setCompositeModelPropertyUndeleteInfo. A new property object is built on every call.
         property = new CompositeCollectionProperty(this, SPRINT_MEMBERS, "Sprint Members", true, new String[]{"SprintMember"}, this.sprintMembersUndeleteInfo);
      }
      else if (STATE.equals(name))
      {
         // The default of 0 matches the field initialiser. The STATE_OPTION constants give 0, 1
         // and 2, but nothing here restricts the value to them.
         property = new IntProperty(this, STATE, "State", false, 0);
      }
      else
      {
         property = super.getModelPropertyByName(name);
      }
      return property;
   }


   /**
    * Get or create the <code>PropertyReference</code> for the named property.
    * @param name
    * 				the name of the property for which a property reference is wanted
    * @return the property reference for the named property
    */
   @Override
   public PropertyReference getOrCreatePropertyReferencedBy(String name)
   {
      // Each reference is created once and cached. Later calls return the same object until a
      // setter given null clears the cache.
      if (USER_STORIES.equals(name))
      {
         if (this.userStoriesReference == null)
         {
            this.userStoriesReference = CollectionReferenceFactory.INSTANCE.createReference(this,USER_STORIES);
         }
         return this.userStoriesReference;
      }
      if (MEMBERS.equals(name))
      {
         if (this.membersReference == null)
         {
            this.membersReference = CollectionReferenceFactory.INSTANCE.createReference(this,MEMBERS);
         }
         return this.membersReference;
      }
      if (SPRINT_MEMBERS.equals(name))
      {
         if (this.sprintMembersReference == null)
         {
            // The composite property gets its reference from the composite factory, unlike the two
            // plain collections above.
            this.sprintMembersReference = CompositeReferenceFactory.INSTANCE.createReference(this,SPRINT_MEMBERS);
         }
         return this.sprintMembersReference;
      }
      return super.getOrCreatePropertyReferencedBy(name);
   }

   //********************************************************************************
   //* Generic property methods
   //********************************************************************************


   /**
    * Set the property based on a string value.
    * @param property
    * 				the name of the string property
    * @param value
    * 				the new value to set for the property
    * @return true if the property exists and was updated with the new value
    */
   @Override
   public boolean setModelPropertyAsString(String property, String value)
   {
      boolean result = false;
      if (START_DATE.equals(property))
      {
         this.setStartDate(value);
         result = true;
      }
      else if (FINISH_DATE.equals(property))
      {
         this.setFinishDate(value);
         result = true;
      }
      else
      {
         // State can be read as text below, but setting it by text goes to the superclass; it is
         // set through setModelPropertyAsInt.
         result = super.setModelPropertyAsString(property, value);
      }
      return result;
   }


   /**
    * Get the model property value as a String.
    * @param property
    * 				the name of the property to retrieve
    * @return the property value as a string
    */
   @Override
   public String getModelPropertyAsString(String property)
   {
      String result = null;
      if (START_DATE.equals(property))
      {
         result = this.getStartDate();
      }
      else if (FINISH_DATE.equals(property))
      {
         result = this.getFinishDate();
      }
      else if (STATE.equals(property))
      {
         result = String.valueOf(this.getState());
      }
      else
      {
         result = super.getModelPropertyAsString(property);
      }
      return result;
   }


   /**
    * Set the property value as a collection of elements.
    * @param property
    * 				the name of the property to set
    * @param collection
    * 				the collection of elements for the property
    * @return true if the property is a collection property
    */
   @Override
   public boolean setModelPropertyAsMetaModelElementCollection(String property, ElementCollection collection)
   {
      boolean result = false;
      if (USER_STORIES.equals(property))
      {
         // A null collection clears the property. Otherwise the elements are wrapped in a new
         // typed list.
         this.setUserStories(collection == null ? null : new UserStoryPackageList(collection));
         result = true;
      }
      else if (MEMBERS.equals(property))
      {
         this.setMembers(collection == null ? null : new IconSet(collection));
         result = true;
      }
      else if (SPRINT_MEMBERS.equals(property))
      {
         // sprintMembers can be set through both this plain-collection path and the composite path
         // below.
         this.setSprintMembers(collection == null ? null : new SprintMemberList(collection));
         result = true;
      }
      else
      {
         result = super.setModelPropertyAsMetaModelElementCollection(property, collection);
      }
      return result;
   }


   /**
    * Get the <code>ElementCollection</code> for a named property.
    * @param name
    * 				the name of the model element property
    * @param create
    * 				if true then create the collection if it does not exist
    * @return the collection associated with the property (if any).  If the create flag
    * is <code>false</code> then the return value may be <code>null</code>.
    */
   @Override
   public ElementCollection getModelPropertyAsMetaModelElementCollection(String name, boolean create)
   {
      ElementCollection result = null;
      if (USER_STORIES.equals(name))
      {
         result = this.getUserStories(create);
      }
      else if (MEMBERS.equals(name))
      {
         result = this.getMembers(create);
      }
      else if (SPRINT_MEMBERS.equals(name))
      {
         result = this.getSprintMembers(create);
      }
      else
      {
         result = super.getModelPropertyAsMetaModelElementCollection(name, create);
      }
      return result;
   }


   /**
    * Set the property value as a composite collection of elements.
    * @param property
    * 				the name of the property to set
    * @param collection
    * 				the collection of elements for the property
    * @return true if the property is a composite collection property
    */
   @Override
   public boolean setModelPropertyAsCompositeMetaModelElementCollection(String property, ElementCollection collection)
   {
      boolean result = false;
      if (SPRINT_MEMBERS.equals(property))
      {
         this.setSprintMembers(collection == null ? null : new SprintMemberList(collection));
         result = true;
      }
      else
      {
         result = super.setModelPropertyAsCompositeMetaModelElementCollection(property, collection);
      }
      return result;
   }


   /**
    * Get the composite <code>ElementCollection</code> for a named property.
    * @param name
    * 				the name of the model element property
    * @param create
    * 				if true then create the collection if it does not exist
    * @return the collection associated with the property (if any).  If the create flag
    * is <code>false</code> then the return value may be <code>null</code>.
    */
   @Override
   public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String name, boolean create)
   {
      ElementCollection result = null;
      if (SPRINT_MEMBERS.equals(name))
      {
         result = this.getSprintMembers(create);
      }
      else
      {
         result = super.getModelPropertyAsCompositeMetaModelElementCollection(name, create);
      }
      return result;
   }

   /**
    * Set the <code>UndeleteInfo</code> for a given composite property.
    * @param compositePropertyName
    * 				the name of the composite property
    * @param value
    * 				the new undelete info for the composite property
    */
   @Override
   public void setCompositeModelPropertyUndeleteInfo(String compositePropertyName, UndeleteInfo value)
   {
      if (SPRINT_MEMBERS.equals(compositePropertyName))
      {
         // Kept for the composite property built in getModelPropertyByName. Names other than
         // sprintMembers go to the superclass.
         this.sprintMembersUndeleteInfo = value;
      }
      else
      {
         super.setCompositeModelPropertyUndeleteInfo(compositePropertyName, value);
      }
   }


   /**
    * Indicate whether or not a composite property has been changed.
    * @return true if and only if a composite property has been changed
    */
      @Override
      protected boolean isCompositeModelPropertyTicketChanged()
      {
         boolean changed = false;
         // Any changed sprint member marks the composite property as changed.
         if (!changed && this.sprintMembers != null)
         {
            // Stops at the first changed member. When one is found, the superclass check is
            // skipped by the short-circuit below.
            for (Iterator it = this.sprintMembers.metaModelElementIterator(); it.hasNext() && !changed;)
            {
               // The cast assumes every sprint member is a TicketedElement.
               TicketedElement te = (TicketedElement)it.next();
               changed = te.isTicketChanged();
            }
         }
         return changed || super.isCompositeModelPropertyTicketChanged();
      }


   /**
    * Set the property value as an int.
    * @param property
    * 				the name of the property to set
    * @param value
    * 				the new value for the property
    * @return true if the property was found and its value set
    */
   @Override
   public boolean setModelPropertyAsInt(String property, int value)
   {
      boolean result = false;
      if (STATE.equals(property))
      {
         // Any int is accepted and stored.
         this.setState(value);
         result = true;
      }
      else
      {
         result = super.setModelPropertyAsInt(property, value);
      }
      return result;
   }


   /**
    * Get the value of an int property.
    * @param property
    * 				the name of the property to see if it is set
    * @return the int property value
    */
   @Override
   public int getModelPropertyAsInt(String property)
   {
      int result = 0;
      if (STATE.equals(property))
      {
         result = this.getState();
      }
      else
      {
         result = super.getModelPropertyAsInt(property);
      }
      return result;
   }

   //********************************************************************************
   //* Property methods
   //********************************************************************************

   /**
    * Set the startDate property.
    * @param value
    * 				the new value for the startDate property
    */
   public void setStartDate(String value)
   {
      // The same change test as the other string setters: same object or equal text means no
      // update and no event.
      if (this.startDate != value && (this.startDate == null || !this.startDate.equals(value)) )
      {
         String old = this.startDate;
         this.startDate = value;
         this.modified();
         this.r_firePropertyChange(START_DATE,old,value);
         this.r_updateTicketFromProject();
      }
   }


   /**
    * Get the value of the startDate property.
    * @return the value of the startDate property
    */
   public String getStartDate()
   {
      return this.startDate;
   }


   /**
    * Set the finishDate property.
    * @param value
    * 				the new value for the finishDate property
    */
   public void setFinishDate(String value)
   {
      if (this.finishDate != value && (this.finishDate == null || !this.finishDate.equals(value)) )
      {
         String old = this.finishDate;
         this.finishDate = value;
         this.modified();
         this.r_firePropertyChange(FINISH_DATE,old,value);
         this.r_updateTicketFromProject();
      }
   }


   /**
    * Get the value of the finishDate property.
    * @return the value of the finishDate property
    */
   public String getFinishDate()
   {
      return this.finishDate;
   }


   /**
    * Set the userStories property.
    * @param value
    * 				the <code>UserStoryPackageList</code> for the userStories property.
    */
   public void setUserStories(UserStoryPackageList value)
   {
      // Unlike the string setters there is no equality check. Setting the same list again still
      // marks the sprint modified and fires an event.
      this.setUserStories(value,true);
   }


   /**
    * Get the value of the userStories property, creating it if necessary.
    * @return the value of the userStories property
    */
   public UserStoryPackageList getUserStories()
   {
      return this.getUserStories(true);
   }


   /**
    * Set the userStories property.
    * @param value
    * 				the new value for the userStories property
    * @param doUpdate
    * 				if true then mark as modified and fire the change
    */
   public void setUserStories(UserStoryPackageList value, boolean doUpdate)
   {
      // The field is replaced first. Then the old ids are unlinked and the new ids are linked.
      UserStoryPackageList old = this.userStories;
      this.userStories = value;

      if (old != null)
      {
         // Clear the property reference for the original collection
         if (this.userStoriesReference != null)
         {
            // Old ids drop the reference only if one was ever made. The old list then forgets its
            // owner either way.
            MetaModelId[] ids = old.toMetaModelIDArray();
            if (ids != null)
            {
               for (MetaModelId id : ids)
               {
                  if (id != null)
                  {
                     id.removeReferencedBy(this.userStoriesReference);
                  }
               }
            }
         }
         old.r_clearPropertyReference();
      }

      // Register the property reference with the ids of the new collection.
      if (value != null)
      {
         MetaModelId[] ids = value.toMetaModelIDArray();
         // A reference is obtained only for a non-empty list. An empty array leaves the loop below
         // with nothing to do, so addReferencedBy is reached only after the reference has been
         // obtained.
         if (ids != null && ids.length > 0)
         {
            if (this.userStoriesReference == null)
            {
               // getOrCreatePropertyReferencedBy also caches the reference in this same field.
               this.userStoriesReference = this.getOrCreatePropertyReferencedBy(USER_STORIES);
            }
         }
         if (ids != null)
         {
            for (MetaModelId id : ids)
            {
               if (id != null)
               {
                  id.addReferencedBy(this.userStoriesReference);
               }
            }
         }
         value.r_setPropertyReference(this, USER_STORIES);
      }
      else
      {
         // Setting null drops the cached reference, so the next non-empty list gets a new one.
         this.userStoriesReference = null;
      }

      // If we should update then fire the changes
      if (doUpdate)
      {
         this.modified();
         this.r_firePropertyChange(USER_STORIES,old,value);
         this.r_updateTicketFromProject();
      }
   }


   /**
    * Get the value of the userStories property.
    * @return the value of the userStories property
    */
   public UserStoryPackageList getUserStories(boolean createIfNecessary)
   {
      if (createIfNecessary && this.userStories == null)
      {
         // Passes false so that lazily creating an empty list neither marks the sprint modified
         // nor fires an event.
         this.setUserStories(new UserStoryPackageList(), false);
      }
      return this.userStories;
   }


   /**
    * Set the members property.
    * @param value
    * 				the <code>IconSet</code> for the members property.
    */
   public void setMembers(IconSet value)
   {
      this.setMembers(value,true);
   }


   /**
    * Get the value of the members property, creating it if necessary.
    * @return the value of the members property
    */
   public IconSet getMembers()
   {
      return this.getMembers(true);
   }


   /**
    * Set the members property.
    * @param value
    * 				the new value for the members property
    * @param doUpdate
    * 				if true then mark as modified and fire the change
    */
   public void setMembers(IconSet value, boolean doUpdate)
   {
      // Follows the same unlink-then-link steps as setUserStories, using the members reference.
      IconSet old = this.members;
      this.members = value;

      if (old != null)
      {
         // Clear the property reference for the original collection
         if (this.membersReference != null)
         {
            MetaModelId[] ids = old.toMetaModelIDArray();
            if (ids != null)
            {
               for (MetaModelId id : ids)
               {
                  if (id != null)
                  {
                     id.removeReferencedBy(this.membersReference);
                  }
               }
            }
         }
         old.r_clearPropertyReference();
      }

      // Register the property reference with the ids of the new collection.
      if (value != null)
      {
         MetaModelId[] ids = value.toMetaModelIDArray();
         if (ids != null && ids.length > 0)
         {
            if (this.membersReference == null)
            {
               this.membersReference = this.getOrCreatePropertyReferencedBy(MEMBERS);
            }
         }
         if (ids != null)
         {
            for (MetaModelId id : ids)
            {
               if (id != null)
               {
                  id.addReferencedBy(this.membersReference);
               }
            }
         }
         value.r_setPropertyReference(this, MEMBERS);
      }
      else
      {
         this.membersReference = null;
      }

      // If we should update then fire the changes
      if (doUpdate)
      {
         this.modified();
         this.r_firePropertyChange(MEMBERS,old,value);
         this.r_updateTicketFromProject();
      }
   }


   /** Same as getMembers(createIfNecessary): the set the sprint's stories take their icon tags from. */
   public IconSet getIconSet(boolean createIfNecessary)
   {
      return getMembers(createIfNecessary);
   }

   /** Same as getIconSet(createIfNecessary). */
   public IconSet getElementSet(boolean createIfNecessary)
   {
      return getMembers(createIfNecessary);
   }

   /**
    * Get the value of the members property.
    * @return the value of the members property
    */
   public IconSet getMembers(boolean createIfNecessary)
   {
      if (createIfNecessary && this.members == null)
      {
         // Creates the list silently, as for userStories.
         this.setMembers(new IconSet(), false);
      }
      return this.members;
   }


   /**
    * Set the sprintMembers property.
    * @param value
    * 				the <code>SprintMemberList</code> for the sprintMembers property.
    */
   public void setSprintMembers(SprintMemberList value)
   {
      this.setSprintMembers(value,true);
   }


   /**
    * Get the value of the sprintMembers property, creating it if necessary.
    * @return the value of the sprintMembers property
    */
   public SprintMemberList getSprintMembers()
   {
      return this.getSprintMembers(true);
   }


   /**
    * Set the sprintMembers property.
    * @param value
    * 				the new value for the sprintMembers property
    * @param doUpdate
    * 				if true then mark as modified and fire the change
    */
   public void setSprintMembers(SprintMemberList value, boolean doUpdate)
   {
      // Follows the same steps as setUserStories, but the reference comes from the composite
      // factory.
      SprintMemberList old = this.sprintMembers;
      this.sprintMembers = value;

      if (old != null)
      {
         // Clear the property reference for the original composite collection
         if (this.sprintMembersReference != null)
         {
            MetaModelId[] ids = old.toMetaModelIDArray();
            if (ids != null)
            {
               for (MetaModelId id : ids)
               {
                  if (id != null)
                  {
                     id.removeReferencedBy(this.sprintMembersReference);
                  }
               }
            }
         }
         old.r_clearPropertyReference();
      }

      // Register the property reference with the ids of the new composite collection.
      if (value != null)
      {
         MetaModelId[] ids = value.toMetaModelIDArray();
         if (ids != null && ids.length > 0)
         {
            if (this.sprintMembersReference == null)
            {
               this.sprintMembersReference = this.getOrCreatePropertyReferencedBy(SPRINT_MEMBERS);
            }
         }
         if (ids != null)
         {
            for (MetaModelId id : ids)
            {
               if (id != null)
               {
                  id.addReferencedBy(this.sprintMembersReference);
               }
            }
         }
         value.r_setPropertyReference(this, SPRINT_MEMBERS);
      }
      else
      {
         this.sprintMembersReference = null;
      }

      // If we should update then fire the changes
      if (doUpdate)
      {
         this.modified();
         this.r_firePropertyChange(SPRINT_MEMBERS,old,value);
         this.r_updateTicketFromProject();
      }
   }


   /**
    * Get the value of the sprintMembers property.
    * @return the value of the sprintMembers property
    */
   public SprintMemberList getSprintMembers(boolean createIfNecessary)
   {
      if (createIfNecessary && this.sprintMembers == null)
      {
         // Creates the list silently, as for userStories.
         this.setSprintMembers(new SprintMemberList(), false);
      }
      return this.sprintMembers;
   }


   /**
    * Set the state property.
    * @param value
    * 				the new value for the state property
    */
   public void setState(int value)
   {
      // Nothing happens when the value is unchanged, so no modification or event is produced.
      if (this.state != value)
      {
         int old = this.state;
         this.state = value;
         this.modified();
         this.r_firePropertyChange(STATE,old,value);
         this.r_updateTicketFromProject();
      }
   }


   /**
    * Get the value of the state property.
    * @return the value of the state property
    */
   public int getState()
   {
      return this.state;
   }

}
