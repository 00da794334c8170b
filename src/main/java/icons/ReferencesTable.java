/*
 * Reference table filled at construction by ItemTableWriter, with one row per item reference of
 * the element.
 */
package icons;

public class ReferencesTable
extends BaseTable {
    public ReferencesTable(ModelElement2 element, DiagramContext context) {
        super(context.labels.referenceHeader, context.labels.descriptionHeader);
        new ItemTableWriter(this).writeItems(element, context);
    }
}
