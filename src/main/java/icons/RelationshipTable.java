/*
 * Writes the relationships section for an element: a title, then for each relationship entry an
 * anchor named by the relationship id, its table and closing markup. Connector types use
 * RelationshipRowTable, and other relationships use RelationshipPropertiesTable. writeVoices is
 * shared with those row tables.
 */
package icons;

public class RelationshipTable
extends SectionWriter {
    public RelationshipTable() {
        super(28);
    }

    @Override
    public void write(HtmlDocument doc, ModelElement2 element, DiagramContext context) {
        // Elements that are not connections, or that have no relationships, produce no section at
        // all.
        if (!RelationshipChecks.hasRelationships(element)) {
            return;
        }
        doc.add(new HtmlParagraph());
        doc.add(new SectionTitle(context.labels.relationshipsTitle));
        RelationshipEntry[] arrrelationshipEntry = RelationshipEntry.listFor(element);
        int n = arrrelationshipEntry.length;
        int n2 = 0;
        while (n2 < n) {
            PropertyTable table;
            RelationshipEntry entry = arrrelationshipEntry[n2];
            // The anchor precedes the table, so links to the relationship id land on its table.
            doc.add(HtmlLink.createAnchor(entry.getRelationship().getId()));
            if (entry.getRelationship() instanceof ConnectorType) {
                table = new RelationshipRowTable(this, entry, context);
            } else {
                table = new RelationshipPropertiesTable(this, entry, context);
            }
            doc.add(table);
            doc.add(new SectionEnd());
            doc.add(new SectionDivider());
            doc.add(new HtmlParagraph());
            ++n2;
        }
    }

    void writeVoices(PropertyTable that, ModelProperty prop, DiagramContext context) {
        // A voices table is added only when the voice platform supports voices, the settings are
        // enabled, the property owner is a model element, and the collection is non-null and
        // non-empty.
        if (VoicePlatform.getInstance().isVoiceSupported() && context.getSettings().isEnabled()) {
            String name = prop.getName();
            if ("voices".equals(name)) {
                ModelElement2 element;
                ModelPropertyOwner owner = prop.getModelPropertyOwner();
                if (owner instanceof ModelElement2) {
                    element = (ModelElement2)owner;
                    VoiceCollection value = (VoiceCollection)prop.getValueAsObject();
                    if (value != null && !value.isMetaModelElementEmpty()) {
                        VoiceTable voiceTable = new VoiceTable(element, context);
                        that.addTable(StringEscaper.propertyLabel(name), voiceTable, context);
                    }
                }
            }
        }
    }
}
