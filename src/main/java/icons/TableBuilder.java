/*
 * Writes the properties section of an element. Every property that passes the optional filter is
 * handled, in turn, by a fixed skip list, the documentation rule, the writeCustomProperty hook and
 * then its property type code, adding rows to one PropertyTable. When the project option for flows
 * is on, an inflow or outflow table is nested after the properties. The section markup is emitted
 * only if the table has content, and writeExtra runs afterwards in every case, so subclasses
 * extend the output through the two hooks while write itself stays final.
 */
package icons;

import java.util.Collection;
import java.util.HashSet;

public class TableBuilder extends SectionWriter {
    private final String styleName;
    /**
     * Null means no filtering, so every property is considered.
     */
    private PropertyFilter filter;

    public static TableBuilder create(DiagramContext context, String... propertyNames) {
        TableBuilder builder = new TableBuilder(context);
        // With null or no names, the builder has no filter and lists all properties.
        if (propertyNames != null && propertyNames.length > 0) {
            builder.setFilter(new NamePropertyFilter(propertyNames));
        }
        return builder;
    }

    public TableBuilder(ReportContext context) {
        this(context.labels.propertiesTitle);
    }

    public TableBuilder(String styleName) {
        super(26);
        this.styleName = styleName;
    }

    @Override
    public final void write(HtmlDocument doc, ModelElement2 element, DiagramContext context) {
        PropertyTable table = new PropertyTable(context.labels.propertyHeader, context.labels.valueHeader);
        String elementType = element.getModelType();
        for (ModelProperty property : element.toModelPropertyArray()) {
            String name = property.getName();
            if (this.filter != null) {
                if (!this.filter.accepts(property)) {
                    continue;
                }
            }

            // Identifier properties are never listed
            Collection ignored = new HashSet();
            ignored.add("UseCase.useCaseID");
            ignored.add("Actor.actorID");
            ignored.add("Requirement.requirementID");
            ignored.add("BusinessRule.ruleId");
            ignored.add("bpmnId");
            // Entries match either the bare name, as with bpmnId, or the element type and name
            // joined by a dot, e.g. type UseCase with property useCaseID gives
            // "UseCase.useCaseID".
            if (ignored.contains(name) || ignored.contains(elementType + "." + name)) {
                continue;
            }

            // Documentation is added before the custom hook runs, so subclasses cannot take it
            // over through writeCustomProperty.
            if ("documentation".equals(property.getName())) {
                table.addProperty(element, property, context);
                continue;
            }

            // A subclass returning true has written the property itself, and the default handling
            // is skipped.
            boolean handled = writeCustomProperty(element, property, table, context);
            if (handled) {
                continue;
            }

            String value = property.getValueAsString();

            if (property.getPropertyType() == 7) {

                // Type 7 properties named name, or with a null or empty string value, add no row.
                if (name.equals("name") || value == null || value.length() <= 0) {
                    continue;
                }

                // When the context marks this property as a diagram id, the value is looked up as
                // a diagram in the project.
                if (context.isDiagramIdProperty(elementType, name)) {
                    DiagramElement3 example2 = ItemResolver.findDiagram(value, context.getProject(), false);
                    if (example2 != null) {
                        // The label strips a trailing "Id" unless the name is exactly "Id", e.g.
                        // "subDiagramId" is labelled via propertyLabel("subDiagram"); otherwise
                        // the generic diagram label is used.
                        String propName = (name.endsWith("Id") && !name.equals("Id")) ? StringEscaper.propertyLabel(name.substring(0, name.length() - 2)) : context.labels.diagramLabel;
                        table.addDiagram(propName, example2, context);
                    } else {
                        String label = StringEscaper.propertyLabel(name);
                        table.addText(label, value, true);
                    }
                } else {
                    table.addProperty(element, property, context);
                }

            } else if (property.getPropertyType() == 0) {

                table.addProperty(element, property, context);

            } else if (property.getPropertyType() == 1) {

                table.addProperty(element, property, context);

            } else if (property.getPropertyType() == 8) {

                table.addProperty(element, property, context);

            } else if (property.getPropertyType() == 3) {

                // Type 3 properties are shown only for voices, and only when voice support and the
                // settings allow it; all others are dropped.
                if ("voices".equals(name) && VoicePlatform.getInstance().isVoiceSupported()) {
                    if (context.getSettings().isEnabled()) {
                        VoiceCollection value2 = (VoiceCollection) property.getValueAsObject();
                        if (value2 != null && !value2.isMetaModelElementEmpty()) {
                            VoiceTable voiceTable = new VoiceTable(element, context);
                            table.addTable(StringEscaper.propertyLabel(name), voiceTable, context);
                        }
                    }
                }

            } else if (property.getPropertyType() == 5) {

                if ("taggedValues".equals(name)) {
                    continue;
                }

                // Each TaggedValueDefinition child becomes its own nested row table, and all of
                // them are added together under one label; a null container adds nothing.
                if (property.getName().equals("taggedValueDefinitions")) {
                    TaggedValueDefinitionContainer taggedValueDefsContainer = (TaggedValueDefinitionContainer) property.getValueAsObject();
                    if (taggedValueDefsContainer != null) {
                        ModelElement2[] tagDefs = taggedValueDefsContainer.toChildrenArray("TaggedValueDefinition");
                        TaggedValueRow[] rows = new TaggedValueRow[tagDefs.length];
                        for (int i = 0; i < rows.length; i++) {
                            rows[i] = new TaggedValueRow(tagDefs[i], context);
                        }
                        table.addTables(StringEscaper.propertyLabel(name), rows, context);
                    }
                } else if (property.getName().equals("actionType")) {
                    ModelElement2 propertyValue = (ModelElement2) property.getValueAsObject();
                    if (propertyValue != null) {
                        table.addTable(StringEscaper.propertyLabel(name), new ActionTypeTable(propertyValue, context), context);
                    }
                }

            } else if (property.getPropertyType() == 2) {

                // Among type 2 properties only stereotypes are shown, and only when at least one
                // is set.
                if (name.equals("stereotypes")) {
                    ModelElement2[] currentStereotypes = ((CollectionProperty) property).getValue().toMetaModelElementArray();
                    if (currentStereotypes.length > 0) {
                        String label = StringEscaper.propertyLabel(name);
                        table.addPropertyValue(label, property, context);
                    }
                } else {
                    continue;
                }

            } else if (property.getPropertyType() == 4) {

                if (name.equals("ormDetail")) {
                    continue;
                }

                ModelElement2 propertyValue = ((ElementProperty) property).getValue();
                // A null referenced element adds no row; ormDetail is skipped before the lookup.
                if (propertyValue != null) {
                    // Project management values are shown by name only
                    if ("pmStatus".equals(name) || "pmDifficulty".equals(name) || "pmPriority".equals(name) || "pmVersion".equals(name) || "pmIteration".equals(name) || "pmPhase".equals(name) || "pmDiscipline".equals(name)) {
                        String label = StringEscaper.propertyLabel(name);
                        table.addText(label, propertyValue.getName(), true);
                    } else {
                        String label = StringEscaper.propertyLabel(name);
                        table.addElement(label, propertyValue, context);
                    }
                }

            } else if (property instanceof TextModelProperty) {

                TextModelProperty textValue = (TextModelProperty) property;
                // A text property holding an element links to it; otherwise only non-empty text is
                // added.
                if (textValue.isMetaModelElement()) {
                    if (textValue.getMetaModelElementValue() != null) {
                        table.addElement(StringEscaper.propertyLabel(name), (ModelElement2) property.getValueAsObject(), context);
                    }
                } else {
                    value = textValue.getTextValue();
                    if (value != null && value.length() > 0) {
                        table.addText(StringEscaper.propertyLabel(name), value, true);
                    }
                }

            } else if (property instanceof CustomModelProperty) {

                // Custom and derived properties both show their resolved value as an element cell.
                CustomModelProperty cmValue = (CustomModelProperty) property;
                table.addElement(StringEscaper.propertyLabel(name), cmValue.getResolvedValue(), context);

            } else if (property instanceof DerivedModelProperty) {
                DerivedModelProperty cmValue = (DerivedModelProperty) property;
                table.addElement(StringEscaper.propertyLabel(name), cmValue.getResolvedValue(), context);
            }
        }

        // Flows are listed only when the project options enable them, the element's model type
        // maps to a flow kind other than NONE, and the element has at least one flow.
        if (element.getModelRepository().getProject().getOptions(true).isShowFlows()) {
            FlowEntry[] flowArray;
            FlowKind flowKind = FlowLookup.kindOf(element.getModelType());
            if (flowKind != FlowKind.NONE && ((flowArray = FlowLookup.flowsOf(element)) != null && flowArray.length > 0)) {
                String heading;
                // IN_FLOW uses the Inflows heading; every other kind falls through to Outflows.
                switch (flowKind) {
                    case IN_FLOW:
                        heading = Messages.getInstance().getString("Inflows");
                        break;
                    case OUT_FLOW:
                    default:
                        heading = Messages.getInstance().getString("Outflows");
                }
                FlowRowsTable flowRows = new FlowRowsTable(flowKind, flowArray, context);
                table.addTable(heading, flowRows, context);
            }
        }

        // An element whose properties were all skipped produces no section heading.
        if (table.hasContent()) {
            doc.add(new HtmlParagraph());
            doc.add(new SectionTitle(this.styleName));
            doc.add(table);
            doc.add(new SectionEnd());
            doc.add(new HtmlParagraph());
        }

        // Runs even when nothing was written, receiving the possibly empty table.
        writeExtra(table, element, context);
    }

    /**
     * Hook for subclasses; the default handles nothing, so the standard rules apply to every
     * property.
     */
    protected boolean writeCustomProperty(ModelElement2 element, ModelProperty property, PropertyTable table, DiagramContext context) {
        return false;
    }

    /**
     * Hook called after the section is written; it does nothing by default.
     */
    protected void writeExtra(PropertyTable table, ModelElement2 element, DiagramContext context) {
    }

    protected final void setFilter(PropertyFilter filter) {
        this.filter = filter;
    }

    public final PropertyFilter getFilter() {
        return this.filter;
    }
}
