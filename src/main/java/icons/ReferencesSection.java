/*
 * PropertyTable filled at construction by ItemTableWriter, with one row per item reference of the
 * element.
 */
package icons;

class ReferencesSection
extends PropertyTable {
    public ReferencesSection(ModelElement2 element, DiagramContext context) {
        super(context.labels.referenceHeader, context.labels.descriptionHeader);
        new ItemTableWriter(this).writeItems(element, context);
    }
}
