/*
 * Reports the glossary label as its type name whatever template type is passed. It adds the
 * aliases and labels properties as rows, with no label array.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class AliasLabelSection extends ModelElementExporter
{
   
   @Override
   protected String getTypeName(String _templateType)
   {
      return RelationshipLabels.GLOSSARY;
   }


   
   
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "aliases", "labels" }, null, _options);
   }
}
