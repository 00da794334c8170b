/*
 * Exports the project's glossary entries instead of diagram shapes. It creates the header record
 * and makes it read-only, then collects each Glossary child of the project model that the context
 * shows. The entries are sorted by nickname, and each element's PropertyProvider writes it into
 * the sheet.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GlossaryExporter extends ElementExporter {
  
  @Override
  public DiagramEntry buildSheet(
          DiagramElement3 diagram,
          ExportContext context,
          ModelRepository repository) {
    DiagramEntry sheet = createRecord(diagram, context);
    boolean[] editables = sheet.getEditable();
    if (editables != null) {
      // Index 1 is the Name flag, the only one of the three that createRecord marks editable.
      editables[1] = false;
    }
    sheet.setEnabled(false);
    
    Iterator glossaries = diagram.getProject().getModel().childIterator("Glossary");
    if (glossaries != null) {
      List mes = new ArrayList();
      for (; glossaries.hasNext(); ) {
        ModelElement2 me = (ModelElement2) glossaries.next();
        if (context.isShownFor(me)) {
          mes.add(me);
        }
      }
      Collections.sort(mes, new GlossaryComparator2(this));
      
      for (int i = 0, n = mes.size(); i < n; ++i) {
        ModelElement2 me = (ModelElement2) mes.get(i);
        PropertyProvider provider = PropertyBuilderFactory.getInstance().create(me.getModelType());
        provider.transform(me, sheet, context);
      }
    }
    
    return sheet;
  }
  
}
