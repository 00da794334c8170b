/*
 * Adds a use case's Rank row first, then its abstract, leaf, root and businessModel flags. It
 * reports the use case tag as its type name and exports userStories as UserStory entries.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class UseCaseSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      // The rank is turned into a label through EnumLabels under the UseCase and ucRank keys. The
      // subject must be a UseCase for the cast to succeed.
      String rank = EnumLabels.getLabel("UseCase", "ucRank", ((UseCase)_subject).getRank());
      _values.add(new PropertyEntry("Rank", rank));
      super.addProperties(_subject, _values, _invalidFields, new String[] { "abstract", "leaf", "root", "businessModel" }, null, _options);
   }


   // from ModelElementExporter
   @Override
   protected String getTypeName(String _templateType)
   {
      return UseCaseTags.USE_CASE;
   }

   
      // from ModelElementExporter
   @Override
   protected ListDescriptor[] getCollectionProperties()
   {
      return new ListDescriptor[] { new ListDescriptor("userStories", "UserStory", false) };
   }
}
