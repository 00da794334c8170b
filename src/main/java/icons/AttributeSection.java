/*
 * Adds an attribute's rows in three runs: first multiplicity, visibility, type and type modifier,
 * then an Aggregation row, then the remaining values and flags.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class AttributeSection extends ModelElementExporter
{

   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
   
      super.addProperties(_subject, _values, _invalidFields, new String[] { "multiplicity", "visibility", "type", "typeModifier" }, null, _options);   
      
      // The subject is cast to Attribute here, so this section expects only attributes. The row
      // lands between the two addProperties runs because of where it is added.
      _values.add(new PropertyEntry("Aggregation", PropertyFormatter.formatAggregation(((Attribute)_subject).getAggregation())));
      
                      
            super.addProperties(_subject, _values, _invalidFields, new String[] { "defaultValue", "redefinedPort", "leaf", "static", "readOnly", "derived", "derivedUnion", "service", "behavior" }, null, _options);


	}

}
