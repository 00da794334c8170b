/*
 * Builds three rows from string model properties, with the Guard row read from the
 * recurrenceCondition property. It overrides createEntries, so each call returns a new list
 * holding exactly these rows.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists the target, guard (recurrence condition) and script properties of a model element.
 */
public class ExpressionPropertyRows extends ModelElementExporter {
    @Override
    protected List createEntries(ModelElement2 element, Collection gettersWithErrors, ExportOptions opts) {
        ArrayList list = new ArrayList();
        list.add(new PropertyEntry("Target", element.getModelPropertyAsString("target")));
        list.add(new PropertyEntry("Guard", element.getModelPropertyAsString("recurrenceCondition")));
        list.add(new PropertyEntry("Script", element.getModelPropertyAsString("script")));
        return list;
    }
}
