/*
 * Adds a message's From and To rows, then its returnValue, sequenceNumber and asynchronous
 * properties. The endpoint IDs come from the inherited currentElement when it is a Connector, and
 * otherwise from the subject read as a Message. In the connector case, an endpoint that
 * isEndpointChanged reports as changed is added to the invalid fields. getReferenceProperties
 * names actionType for the inherited export logic.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class MessageSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      Connector connector = null;
      if (currentElement instanceof Connector)
      {
         connector = (Connector)currentElement;
      } //if (element instanceof Connector).
      
      String from = null;
      String to = null;
      // A null connector end leaves that ID null. Its row is still added, and no invalid field is
      // recorded for it.
      if (connector != null)
      {
         ClassFigure fromClass = connector.getFromEnd();
         if (fromClass != null)
         {
            from = fromClass.getId();
            if (isEndpointChanged(true, connector))
            {
               _invalidFields.add("From");
            }
         } // if (fromClass != null)
         
         ClassFigure toClass = connector.getToEnd();
         if (toClass != null)
         {
            to = toClass.getId();
            if (isEndpointChanged(false, connector))
            {
               _invalidFields.add("To");
            }
         } // if (toClass != null)
      } // if (connector != null)
      
      else
      {
         // The subject is cast to Message only on this branch, so when a connector is present the
         // subject may be of another type.
         Message message = (Message)_subject;
         {
            ModelElement2 fromObject = message.getFromModelElement();
            if (fromObject != null)
            {
               from = fromObject.getId();
            }
            ModelElement2 toObject = message.getToModelElement();
            if (toObject != null)
            {
               to = toObject.getId();
            }
         } // else of if (element instanceof Connector).
      } // else of if (connector != null)
      
      // Both rows are always added, From before To and before the remaining properties. A null ID
      // is passed to localize as it is.
      _values.add(new PropertyEntry("From", ModelIdFormatter.localize(from, _options)));
      _values.add(new PropertyEntry("To", ModelIdFormatter.localize(to, _options)));
      super.addProperties(_subject, _values, _invalidFields, new String[] { "returnValue", "sequenceNumber", "asynchronous" }, null, _options);
   }
   
   
   // from ModelElementExporter
   @Override
   protected String[] getReferenceProperties()
   {
      return new String[] { "actionType" };
   }   
}
