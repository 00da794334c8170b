/*
 * Reads a table shape group into a DrawingTableElement. The first sub-shape with text gives the
 * table name, and the text paragraphs of the second sub-shape give the column names. When the
 * group has sub-shapes but none gives a name, the group's own Text is used instead. The
 * Relationships cell formula supplies the sheet ids that the table depends on.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Visio table handler.
 */
public class TableHandler extends ChildHandlerBase {

    @Override
    protected ModelElement createElement(ElementType type) {
        return new DrawingTableElement(type);
    }

    @Override
    protected void readElement(ModelElement prop, XmlElement shape, ModelElement parent) {
        super.readElement(prop, shape, parent);
        DrawingTableElement table = (DrawingTableElement) prop;

        // Uses second text box as definition of columns.
        XmlElement subShapes = shape.getChild("Shapes", 0);
        if (subShapes != null) {
            // With only one sub-shape, the name is read but no columns are set.
            int childCount = subShapes.getChildCount("Shape");
            if (childCount >= 1) {
                Iterator subShapesIter = subShapes.getChildren("Shape");
                while (subShapesIter.hasNext()) {
                    XmlElement subShape = (XmlElement) subShapesIter.next();
                    String tableName = XmlUtils.getShapeText(subShape);
                    if (tableName != null) {
                        table.setName(tableName);
                        break;
                    }
                }
                if (childCount >= 2) {
                    XmlElement fields = subShapes.getChild("Shape", 1);
                    fields = fields.getChild("Text", 0);
                    if (fields != null) {
                        // Each paragraph becomes one column, in order; a list with no paragraphs
                        // leaves the columns unset.
                        Iterator paragraphs = fields.getTextParts();
                        if (paragraphs != null) {
                            List<String> fieldName = new ArrayList<String>();
                            while (paragraphs.hasNext()) {
                                VisioText text = (VisioText) paragraphs.next();
                                fieldName.add(text.getText());
                            }
                            if (!fieldName.isEmpty()) {
                                table.setColumns(fieldName.toArray(new String[fieldName.size()]));
                            }
                        }
                    }
                }
            }
            // This fallback runs only when a Shapes child exists, so a table without sub-shapes
            // keeps the name set during base reading.
            if (prop.getName() == null || prop.getName().length() == 0) {
                String text = XmlUtils.getElementText(shape, "Text");
                if (text != null && text.length() > 0) {
                    prop.setName(text);
                }
            }
        }

        XmlElement relations = XmlUtils.findNamedChild(shape, "Cell", "Relationships");
        if (relations != null) {
            String relationsCell = relations.getAttribute("F", (String) null);
            // The formula must match the prefix and suffix exactly. For example,
            // "SUM(DEPENDSON(2,Sheet.5!SheetRef(),Sheet.9!SheetRef()))" is cut to
            // "Sheet.5!SheetRef(),Sheet.9!SheetRef()", which splits into two entries and gives the
            // ids "5" and "9".
            if (relationsCell != null && relationsCell.startsWith("SUM(DEPENDSON(2,") &&
                            relationsCell.endsWith("))")) {
                relationsCell = relationsCell.substring("SUM(DEPENDSON(2,".length(),
                        relationsCell.length() - "))".length());

                Collection<String> dependsOn = new ArrayList<String>();
                String[] names = relationsCell.split(",");
                if (names != null) {
                    for (String name : names) {
                        // Entries not in the Sheet.N!SheetRef() form are skipped, and dependencies
                        // are still set, possibly empty, whenever the formula matched.
                        if (name.startsWith("Sheet.") && name.endsWith("!SheetRef()")) {
                            dependsOn.add(name.substring("Sheet.".length(),
                                    name.length() - "!SheetRef()".length()));
                        }
                    }
                }
                table.setDependencies(dependsOn.toArray(new String[dependsOn.size()]));
            }
        }
    }
}
