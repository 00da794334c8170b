package icons;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class contains various stereotype checks for model elements.
*/
public class TypeChecks
{
   //********************************************************************************
   //* Methods
   //********************************************************************************

   //--------------------------------------------------------------------------------
   //- Public methods
   //--------------------------------------------------------------------------------


   /**
    * Get the participants that own a service reached from the given element.
    * Every relationship from the element is followed to its target; when the target is a
    * service, its owner is collected if the owner is a participant.
    * @param repository
    * 				the repository; nothing is returned if it is <code>null</code>
    * @param element
    * 				the element whose relationships are searched
    * @return the owning participants, or <code>null</code> if none were found
   */
   public static AttributeKey[] getServiceOwners(ModelRepository repository, ModelElement2 element)
   {
      // Stays null unless an owner is found: for a null repository, a non-AttributeKey element, a
      // null iterator or no matching owner. Callers get null, never an empty array.
      AttributeKey[] result = null;
      if (repository != null && element instanceof AttributeKey)
      {
         // First step is to find out all the service elements to which element is related
         Iterator it = ((AttributeKey)element).fromRelationshipIterator();
         // Created only when the first owner is found, so a null list at the end means nothing
         // matched.
         ArrayList<AttributeKey> aList = null;
         if (it != null)
         {
            aList = null;
            while (it.hasNext())
            {
               Object obj = it.next();
               // Only Generalization relationships are followed; every other object from the
               // iterator is skipped.
               if (obj instanceof Generalization)
               {
                  ModelElement2 t  = ((Generalization)obj).getTarget();
                  if (t instanceof ServiceElement)
                  {
                     // isService also requires the 'Service' stereotype, so service elements
                     // carrying only another stereotype, such as 'Request', are not followed.
                     if (TypeChecks.isService(t))
                     {
                        // For each ServiceElement from the first step,
                        // find the owner of the service
                        ParentElement owner = t.getParent();
                        // Finally, the owner must be of type Participant.   If it is,
                        // add it to the list of potential service owners.
                        if (owner instanceof AttributeKey)
                        {
                           // Owners with either the 'Participant' or the 'Agent' stereotype
                           // qualify.
                           if (TypeChecks.isParticipant(owner) )
                           {
                              if (aList == null)
                              {
                                 // The 50 is only an initial capacity; the list grows past it if
                                 // needed.
                                 aList = new ArrayList<AttributeKey>(50);
                              }
                              // This keeps each owner once, in the order first reached. For
                              // example, two services both owned by P give [P], not [P, P]. The
                              // check is a linear scan using equals.
                              if (!aList.contains(owner))
                              {
                                 aList.add((AttributeKey)owner);
                              }
                           }
                        }
                     }
                  }
               }
            }
            if (aList != null)
            {
               // The array is sized exactly to the list, so its length is the number of distinct
               // owners.
               result = aList.toArray(new AttributeKey[aList.size()]);
            }
         }
      }
      return result;
   }


   /**
    * This method will return true if this element is an attribute key with the 'MessageType' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a message type
   */
   public static boolean isMessageType(ModelElement2 element)
   {
      return ((element instanceof AttributeKey) &&
              TypeChecks.hasStereotype( ((AttributeKey)element).getAttributeStereotypes(false), "MessageType"));
   }


   /**
    * This method will return true if this element is a channel element with the 'ServiceChannel' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a service channel
   */
   public static boolean isServiceChannel(ModelElement2 element)
   {
      return ((element instanceof ChannelElement) &&
              TypeChecks.hasStereotype( ((ChannelElement)element).getChannelStereotypes(false), "ServiceChannel"));
   }


   /**
    * This method will return true if the stereotype holder contains the named stereotype.
    * @param stereotypes
    * 				the stereotype holder with one or more stereotypes
    * @param stereotypeName
    * 				the stereotype name of interest
    * @return true if the stereotypes contain the named stereotype
   */
   public static boolean hasStereotype(StereotypeHolder stereotypes, String stereotypeName)
   {
      // Every stereotype check in this class delegates here, so how names are matched is decided
      // by ElementNamer.containsStereotype alone.
      return ElementNamer.containsStereotype(stereotypes, stereotypeName);
   }


   /**
    * This method will return true if this element is a service element with the 'Service' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a service
   */
   public static boolean isService(ModelElement2 element)
   {
      return ((element instanceof ServiceElement) &&
              TypeChecks.hasStereotype( ((ServiceElement)element).getServiceStereotypes(false), "Service"));
   }


   /**
    * This method will return true if this element is a service element with the 'Request' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a request
    */
 
   public static boolean isRequest(ModelElement2 element)
   
   {
      // Request and Service differ only by stereotype on the same element type, so an element
      // carrying both names passes both checks.
      return ((element instanceof ServiceElement) &&
              TypeChecks.hasStereotype( ((ServiceElement)element).getServiceStereotypes(false), "Request"));
   }

   /**
    * This method will return true if this element is an expose element with the 'Expose' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is an "expose" relationship
    */
 
   public static boolean isExpose(ModelElement2 element)
   
   {
      return ((element instanceof ExposeElement) &&
              TypeChecks.hasStereotype( ((ExposeElement)element).getExposeStereotypes(false), "Expose"));
   }

   /**
    * This method will return true if this element is an expose element with the 'Categorization' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is an "categorization" relationship
    */
 
   public static boolean isCategorization(ModelElement2 element)
   
   {
      // Expose and Categorization share ExposeElement and differ only by stereotype name.
      return ((element instanceof ExposeElement) &&
              TypeChecks.hasStereotype( ((ExposeElement)element).getExposeStereotypes(false), "Categorization"));
   }

   
   /**
    * This method will return true if this element is an attribute key with the 'ServiceInterface' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a service interface
   */
   public static boolean isServiceInterface(ModelElement2 element)
   {
      return ((element instanceof AttributeKey) &&
              TypeChecks.hasStereotype( ((AttributeKey)element).getAttributeStereotypes(false), "ServiceInterface"));
   }


   /**
    * This method will return true if this element is either a service interface or an interface.
    * @param element
    * 				the element for which we ask the question
    * @return true if either a service or simple interface
   */
   public static boolean isAnyInterface(ModelElement2 element)
   {
      // Short-circuits, so the 'ServiceInterface' test runs first and the interface test runs only
      // if it fails.
      return TypeChecks.isServiceInterface(element) || TypeChecks.isInterface(element);
   }


   /**
    * This method will return true if this element is an attribute key with the 'interface' or 'Interface' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is an interface
   */
   public static boolean isInterface(ModelElement2 element)
   {
      boolean result = false;
      if (element instanceof AttributeKey)
      {
         StereotypeHolder stereotypes = ((AttributeKey)element).getAttributeStereotypes(false);
         // Both spellings are tested, so an element with either the lowercase or the capitalised
         // name counts as an interface.
         result = TypeChecks.hasStereotype(stereotypes, "interface") ||
                  TypeChecks.hasStereotype(stereotypes, "Interface");
      }
      return result;
   }


   /**
    * This method will return true if this element is an attribute key with the 'Capability' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a capability
   */
   public static boolean isCapability(ModelElement2 element)
   {
      return ((element instanceof AttributeKey) &&
              TypeChecks.hasStereotype( ((AttributeKey)element).getAttributeStereotypes(false), "Capability"));
   }


   /**
    * This method will return true if this element is an attribute key with the 'Participant' or 'Agent' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a participant
   */
   public static boolean isParticipant(ModelElement2 element)
   {
      boolean result = false;
      if (element instanceof AttributeKey)
      {
         StereotypeHolder stereotypes = ((AttributeKey)element).getAttributeStereotypes(false);
         // 'Agent' counts as a participant, so getServiceOwners also returns owners stereotyped
         // 'Agent'.
         result = TypeChecks.hasStereotype(stereotypes, "Participant") ||
                  TypeChecks.hasStereotype(stereotypes, "Agent");
      }
      return result;
   }

   /**
    * This method will return true if this element is an architecture element with the 'ServicesArchitecture' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is an architecture of services
   */
   public static boolean isServicesArchitecture(ModelElement2 element)
   {
      return ((element instanceof ArchitectureElement) &&
              TypeChecks.hasStereotype( ((ArchitectureElement)element).getArchitectureStereotypes(false), "ServicesArchitecture"));
   }

   /**
    * This method will return true if this element is an architecture element with the 'ServiceContract' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a service contract
   */
   public static boolean isServiceContract(ModelElement2 element)
   {
      // ServicesArchitecture and ServiceContract share ArchitectureElement and differ only by
      // stereotype name.
      return ((element instanceof ArchitectureElement) &&
              TypeChecks.hasStereotype( ((ArchitectureElement)element).getArchitectureStereotypes(false), "ServiceContract"));
   }

   
   /**
    * This method will return true if this element is a category element with the 'Category' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a category
   */
   public static boolean isCategory(ModelElement2 element)
   {
      return ((element instanceof CategoryElement) &&
              TypeChecks.hasStereotype( ((CategoryElement)element).getCategoryStereotypes(false), "Category"));
   }



  
   /**
    * This method will return true if this element is a catalog element with the 'Catalog' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a catalog
   */
   public static boolean isCatalog(ModelElement2 element)
   {
      return ((element instanceof CatalogElement) &&
              TypeChecks.hasStereotype( ((CatalogElement)element).getCatalogStereotypes(false), "Catalog"));
   }

   /**
    * This method will return true if this element is a category value element with the 'CategoryValue' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a category value
   */
   public static boolean isCategoryValue(ModelElement2 element)
   {
      return ((element instanceof CategoryValueElement) &&
              TypeChecks.hasStereotype( ((CategoryValueElement)element).getCategoryValueStereotypes(false), "CategoryValue"));
   }
   /**
    * This method will return true if this element is an attribute key with the 'Consumer' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a consumer
   */
   public static boolean isConsumer(ModelElement2 element)
   {
      return ((element instanceof AttributeKey) &&
              TypeChecks.hasStereotype( ((AttributeKey)element).getAttributeStereotypes(false), "Consumer"));
   }


   /**
    * This method will return true if this element is an attribute key with the 'Provider' stereotype.
    * @param element
    * 				the element for which we ask the question
    * @return true if the element is a provider
   */
   public static boolean isProvider(ModelElement2 element)
   {
      return ((element instanceof AttributeKey) &&
              TypeChecks.hasStereotype( ((AttributeKey)element).getAttributeStereotypes(false), "Provider"));
   }}
