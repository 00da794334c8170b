/*
 * Adds entry, doActivity, exit and stateInvariant rows, passing Entry, Do, Exit and State
 * Invariant as the labels. It lists Region as its child type.
 */
package icons;

import java.util.Collection;
import java.util.List;

class RegionSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "entry", "doActivity", "exit", "stateInvariant" }, 
                                                new String[] { "Entry", "Do", "Exit", "State Invariant" }, _options);
   }
   
   
   // from ModelElementExporter
   @Override
   protected String[] getChildTypes(ModelElement2 _subject)
   {
      // Region is listed as the child type of a region itself.
      return new String[] { "Region" };
   }
}
