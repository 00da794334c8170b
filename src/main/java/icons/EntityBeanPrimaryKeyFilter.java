/*
 * Narrows the entity-bean class filter. A class that passes the base check is refused if it
 * already has a child of type EntityBeanPrimaryKeyLink.
 */
package icons;

import java.awt.Image;
import java.util.Iterator;

public class EntityBeanPrimaryKeyFilter extends EntityBeanClassFilter {
    @Override
    public boolean accepts(ColumnType columnType) {
        boolean valid = super.accepts(columnType);
        if (valid) {
            // The column must also be a NodeElement for this cast to work. The loop stops at the
            // first link it finds.
            Iterator i = ((NodeElement) columnType).getChildren().iterator();
            while (valid && i.hasNext()) {
                Element2 e = (Element2) i.next();
                if ("EntityBeanPrimaryKeyLink".equals(e.getTypeName())) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    public EntityBeanPrimaryKeyFilter(DiagramCanvas diagramCanvas, int type, Image icon, String label, ToolGroup toolGroup, ElementFilter filter) {
        super(diagramCanvas, type, icon, label, toolGroup, filter);
    }


}
