package icons;

import java.io.IOException;

/** A model element that adds no properties of its own to the ModelBase class.
  */
public class ModelWrapper extends ModelBase
{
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
   public ModelWrapper(ModelRoot root)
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
      // Writes only what ModelBase writes; this class adds no keys to the saved data.
      return super.r_save(saveContext);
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
      // Reads only the base properties; any other keys in readProperties are left unread here.
      super.r_load(readProperties, loadSession);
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
      // This class defines no property names, so every lookup falls through to ModelBase.
      return super.getModelPropertyByName(name);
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

}
