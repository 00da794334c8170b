package icons;

import java.util.List;

/**
 * Inserts the template info entry ahead of the named property, or at the end.
 */
abstract class TemplateInfoRows extends ModelElementExporter {
    // template info
    protected final void insertTemplateInfo(String propName, ModelElement2 element, List list) {
        // Only the first matching entry counts. The match is on the entry's display name and is
        // case-sensitive.
        int ix = -1;
        for (int i = 0, D = list.size(); i < D; i++) {
            PropertyEntry e = (PropertyEntry) list.get(i);
            if (propName.equals(e.name)) {
                ix = i;
                break;
            }
        }
        if (ix == -1) {
            ix = list.size();
        }
        list.add(ix, new PropertyEntry("Template Info", AttributeTypeFormatter.formatTemplateInfo(element)));
    }
}
