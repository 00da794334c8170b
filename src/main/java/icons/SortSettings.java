package icons;

import java.io.IOException;

/**
* This class holds information about how items can be sorted.
*/
public class SortSettings extends DescribedElement
{
   //********************************************************************************
   //* Constants
   //********************************************************************************

   /**
	 * The name of the sort item address property.  This property is a String.
	 */
   public static final String SORT_ITEM_ADDRESS = "sortItemAddress";

   /**
	 * The name of the ascending property.  This property is a boolean.
	 */
   public static final String ASCENDING = "ascending";


   //********************************************************************************
   //* Instance Data
   //********************************************************************************

   /** The sort item address property.
    */
   private String sortItemAddress = null;

   /** The ascending property.
    */
   private boolean ascending = true;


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
   public SortSettings(ModelRoot root)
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
      // Base properties are gathered first, and this class's values are added to the same object.
      JsonObject properties = super.r_save(saveContext);
      // A null address is not written. On load the missing key leaves the field at its default of
      // null.
      if (this.sortItemAddress != null)
      {
         this.r_saveSetProperty(properties, SORT_ITEM_ADDRESS, this.sortItemAddress);
      }
      // Only false is written because true is the field default. On load an absent key therefore
      // keeps ascending true, and the value round-trips.
      if (this.ascending != true)
      {
         this.r_saveSetProperty(properties, ASCENDING, this.ascending);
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

      // The current field value is passed as the default, so a key missing from the file leaves
      // the field unchanged.
      this.sortItemAddress = this.r_loadGetPropertyAsString(readProperties, SORT_ITEM_ADDRESS, this.sortItemAddress);
      this.ascending = this.r_loadGetPropertyAsBoolean(readProperties, ASCENDING, this.ascending);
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
      if (SORT_ITEM_ADDRESS.equals(name))
      {
         property = new StringModelProperty(this, SORT_ITEM_ADDRESS, "Sort Item Address", true, null);
      }
      else if (ASCENDING.equals(name))
      {
         // The default of true given here matches the field initialiser and the save rule above.
         property = new BooleanModelProperty(this, ASCENDING, "Ascending", true, true);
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
      if (SORT_ITEM_ADDRESS.equals(property))
      {
         this.setSortItemAddress(value);
         result = true;
      }
      else
      {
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
      if (SORT_ITEM_ADDRESS.equals(property))
      {
         result = this.getSortItemAddress();
      }
      else if (ASCENDING.equals(property))
      {
         // Ascending can be read as the text "true" or "false". Setting it by text is passed to
         // the superclass, so use setModelPropertyAsBoolean to change it.
         result = String.valueOf(this.getAscending());
      }
      else
      {
         result = super.getModelPropertyAsString(property);
      }
      return result;
   }


   /**
    * Set the property value as a boolean.
    * @param property
    * 				the name of the property to set
    * @param value
    * 				the new value for the property
    * @return true if the property was found and its value set
   */
   @Override
   public boolean setModelPropertyAsBoolean(String property, boolean value)
   {
      boolean result = false;
      if (ASCENDING.equals(property))
      {
         this.setAscending(value);
         result = true;
      }
      else
      {
         result = super.setModelPropertyAsBoolean(property, value);
      }
      return result;
   }


   /**
    * Get the value of a boolean property.
    * @param property
    * 				the name of the property to see if it is set
    * @return the boolean property value
   */
   @Override
   public boolean getModelPropertyAsBoolean(String property)
   {
      boolean result = false;
      if (ASCENDING.equals(property))
      {
         result = this.getAscending();
      }
      else
      {
         result = super.getModelPropertyAsBoolean(property);
      }
      return result;
   }


   //********************************************************************************
   //* Property methods
   //********************************************************************************

   /**
    * Set the sort item address property.
    * @param value
    * 				the new value for the sort item address property
   */
   public void setSortItemAddress(String value)
   {
      // The reference test covers the same object and both null. Then equals catches equal strings
      // held in different objects. Changing from null to "x", or from "x" to null, both count as
      // changes.
      if (this.sortItemAddress != value && (this.sortItemAddress == null || !this.sortItemAddress.equals(value)) )
      {
         String old = this.sortItemAddress;
         this.sortItemAddress = value;
         // Order: mark the element modified, then notify listeners with the old and new values,
         // then update the ticket.
         this.modified();
         this.r_firePropertyChange(SORT_ITEM_ADDRESS,old,value);
         this.r_updateTicketFromProject();
      }
   }


   /**
    * Get the value of the sort item address property.
    * @return the value of the sort item address property
   */
   public String getSortItemAddress()
   {
      return this.sortItemAddress;
   }


   /**
    * Set the ascending property.
    * @param value
    * 				the new value for the ascending property
   */
   public void setAscending(boolean value)
   {
      // Nothing happens when the value is unchanged, so no modification or event is produced.
      if (this.ascending != value)
      {
         boolean old = this.ascending;
         this.ascending = value;
         this.modified();
         this.r_firePropertyChange(ASCENDING,old,value);
         this.r_updateTicketFromProject();
      }
   }


   /**
    * Get the value of the ascending property.
    * @return the value of the ascending property
   */
   public boolean getAscending()
   {
      return this.ascending;
   }

}
