/*
 * Adds submachine, entry, doActivity, exit and stateInvariant rows. It passes Submachine, Entry,
 * Do, Exit and State Invariant as the matching labels.
 */
package icons;

import java.util.Collection;
import java.util.List;

class SubmachineStateSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "submachine", "entry", "doActivity", "exit", "stateInvariant" }, 
                                                new String[] { "Submachine", "Entry", "Do", "Exit", "State Invariant" }, _options);
   }
   
}
