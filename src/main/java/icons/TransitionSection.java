/*
 * Adds a transition's rows in a fixed order: Source and Target, then Kind, then Effect and
 * Redefined transition.
 */
package icons;

import java.util.Collection;
import java.util.List;

class TransitionSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      Transition transition = (Transition)_subject;
      super.addProperties(_subject, _values, _invalidFields, new String[] { "from", "to" }, 
                                                new String[] { "Source", "Target" }, _options);
      // The kind is named through ScopeNames. Adding it between the two addProperties calls places
      // it after the endpoints and before the effect.
      _values.add(new PropertyEntry("Kind", ScopeNames.getScopeName(transition.getKind())));
      super.addProperties(_subject, _values, _invalidFields, new String[] { "effect", "replacedTransition" }, 
                                                new String[] { "Effect", "Redefined transition" }, _options);
   }
}
