package icons;

import java.awt.Image;

public class EntityBeanClassFilter extends ClassElementType {
    public EntityBeanClassFilter(DiagramCanvas diagramCanvas, int type, Image icon, String label, ToolGroup toolGroup, ElementFilter filter) {
        super(diagramCanvas, type, icon, label, toolGroup, filter);
    }

    @Override
    public boolean accepts(ColumnType columnType) {
        boolean valid = false;
        if (columnType instanceof ClassColumn) {
            ModelElement2 classElement = ((ClassColumn) columnType).getModelElement();
            if (classElement != null && "Class".equals(classElement.getModelType()) && ElementKinds.kindOf(classElement) == '\u0001') {
                valid = true;
            }
        }
        return valid;
    }


}
