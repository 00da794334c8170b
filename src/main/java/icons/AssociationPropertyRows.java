/*
 * Builds the property rows for an association. It writes the relation's visibility, then for each
 * end its element id, role name, multiplicity, navigability and aggregation kind, then the
 * description, the abstract, leaf and derived flags and the ORM collection type. Endpoint ids are
 * localized through the export options. Unlike the getter-driven exporters, it writes each
 * PropertyEntry straight into the list it is given.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class AssociationPropertyRows extends ModelElementExporter {
    @Override
    protected void addEntries(ModelElement2 element, List list, Collection gettersWithErrors,
        ExportOptions opts) {
        // currentElement, when set, must be an AssociationConnection. With a connector, endpoint ids come
        // from its connected elements, and changed endpoints are reported in gettersWithErrors as
        // "From" or "To". Without one, the ids come from the model relation.
        AssociationConnection connector = (AssociationConnection) currentElement;
        // The element is cast to ConnectionModel and its ends to ConnectionEnd, so any other type
        // fails here with a ClassCastException.
        ConnectionModel relation = (ConnectionModel) element;
        ConnectionEnd from = (ConnectionEnd) relation.getFrom();
        ConnectionEnd to = (ConnectionEnd) relation.getTo();
        // Stays null unless the relation has an ORM detail with a collection type; otherwise the
        // ORM Collection Type row carries null.
        String collectionType = null;
        OrmAssociationDetail ormMapping = relation.getOrmDetail();
        if (ormMapping != null) {
            CollectionType ormCollection = ormMapping.getCollectionType();
            if (ormCollection != null) {
                collectionType = ormCollection.getName();
            }
        }
        String fromModelElementId;
        String toModelElementId;
        if (connector != null) {
            fromModelElementId = connector.getFromModelElement().getId();
            toModelElementId = connector.getToModelElement().getId();
            // isEndpointChanged takes true for the from end and false for the to end; each check
            // adds its own name, so both may be reported.
            if (ModelElementExporter.isEndpointChanged(true, connector)) {
                gettersWithErrors.add("From");
            }
            if (ModelElementExporter.isEndpointChanged(false, connector)) {
                gettersWithErrors.add("To");
            }
        } else {
            fromModelElementId = relation.getFromModelElement().getId();
            toModelElementId = relation.getToModelElement().getId();
        }

        list.add(new PropertyEntry("Visibility", relation.getVisibility().toString()));
        list.add(new PropertyEntry("From", ModelIdFormatter.localize(fromModelElementId, opts)));
        list.add(new PropertyEntry("From Role", from.getName()));
        list.add(new PropertyEntry("From Multiplicity", from.getMultiplicity()));
        // The end navigability flags go through AttributeTypeFormatter.formatFlag, while the
        // relation-level flags further down use the inherited toBoolean.
        list.add(new PropertyEntry("From Navigable", AttributeTypeFormatter.formatFlag(from.isNavigable())));
        // The raw aggregationKind value becomes display text by being looked up under the
        // AssociationEnd type and its aggregationKind property.
        list.add(new PropertyEntry("From Aggregation Kind", PropertyValues.displayValue(
            "AssociationEnd", "aggregationKind", from.getAggregationKind().value)));
        list.add(new PropertyEntry("To", ModelIdFormatter.localize(toModelElementId, opts)));
        list.add(new PropertyEntry("To Role", to.getName()));
        list.add(new PropertyEntry("To Multiplicity", to.getMultiplicity()));
        list.add(new PropertyEntry("To Navigable", AttributeTypeFormatter.formatFlag(to.isNavigable())));
        list.add(new PropertyEntry("To Aggregation Kind", PropertyValues.displayValue(
            "AssociationEnd", "aggregationKind", to.getAggregationKind().value)));
        list.add(new PropertyEntry("Description", DocumentationFormatter.getDescription(element)));
        list.add(new PropertyEntry("Abstract", toBoolean(relation.isAbstract())));
        list.add(new PropertyEntry("Leaf", toBoolean(relation.isLeaf())));
        list.add(new PropertyEntry("Derived", toBoolean(relation.isDerived())));
        list.add(new PropertyEntry("ORM Collection Type", collectionType));
    }
}
