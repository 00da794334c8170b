/*
 * Writes edited association end values back into the model. For each From/To label pair it fetches
 * the matching end through getEnd, which creates and attaches a new AssociationEnd when the
 * connection lacks one. It then opens a change edit, announces the property change and sets the
 * new value. "ORM Collection Type" does the same on the connection's ORM detail, creating that
 * detail if absent. The edit opened in a branch is closed once at the end. Labels outside these
 * groups go to the inherited writer, which returns before that close.
 */
package icons;

public class AssociationEndWriteHandler extends AbstractWriteHandler {
	@Override
	protected void writeValue(NodeAttribute attribute,
		ModelRepository rep) {
		ConnectionEnd connectionEnd = null;
		ChangeNotifier3 changes = ChangeNotifier3.getInstance();
		ChangeBatch batch = null;	
		ModelProperty property;
		String value;	
		String attributeName = attribute.getLabel();
		ConnectionModel c;
		if ("From Role".equals(attributeName)
			|| "To Role".equals(attributeName)) {
			boolean fromRole = "From Role".equals(
				attributeName);
			// get (or create) a connection end
			connectionEnd = getEnd(fromRole, attribute);
			// write the name
			property = connectionEnd.getModelPropertyByName(
				"name");
			// The change edit is created and the property change announced before the name is set;
			// every branch that reaches the closing call must have assigned batch first.
			batch = changes
				.createChangeEdit(0, changes.describeProperty(property));
			changes.notifyPropertyChanged(property);			
			NameEditor.setName(connectionEnd, attribute.getValue());
		} else if ("From Multiplicity".equals(
					attributeName)
				|| "To Multiplicity".equals(
					attributeName)) {
			boolean fromMultiplicity = "From Multiplicity".equals(attributeName);
			// get (or create) a connection end
			connectionEnd = getEnd(fromMultiplicity, attribute);
			// write the multiplicity
			property = connectionEnd.getModelPropertyByName(
				"multiplicity");
			batch = changes
				.createChangeEdit(0, changes.describeProperty(property));
			changes.notifyPropertyChanged(property);
			connectionEnd.setMultiplicity(attribute.getValue());
		} else if ("From Navigable".equals(
				attributeName)
			    || "To Navigable".equals(
			    	attributeName)) {
			boolean fromNavigable = "From Navigable"
				.equals(attributeName);
			// get (or create) a connection end
			connectionEnd = getEnd(fromNavigable, attribute);
			// write the navigable property
			property = connectionEnd.getModelPropertyByName(
				"navigable");
			batch = changes
				.createChangeEdit(0, changes.describeProperty(property));
			changes.notifyPropertyChanged(property);
			connectionEnd.setNavigable(AttributeTypeFormatter.parseNavigable(
				attribute.getValue()));
		} else if ("From Aggregation Kind".equals(
				attributeName)
			    || "To Aggregation Kind".equals(
			    	attributeName)) { 
			boolean fromAggregationKind = "From Aggregation Kind"
				.equals(attributeName);
			// get (or create) a connection end
			connectionEnd = getEnd(fromAggregationKind, attribute);
			// write the aggregation property
			property = connectionEnd.getModelPropertyByName(
				"aggregationKind");
			value = attribute.getValue();
			// "Shared" is replaced by the SHARED converter's own name, so it resolves through
			// fromName like any other kind name.
			if ("Shared".equals(value)) {
				value = ColorConverter.SHARED.getName();
			}
			ColorConverter converter = ColorConverter.fromName(value);
			// An unknown kind shows an error and returns before any change edit is opened, so the
			// kind is not written, although getEnd may already have created and attached the end.
			if (converter == null) {
				DocumentationFormatter
					.showError(Messages.getInstance().getString(
							"Aggregation Kind not found : " + value));
				return;
			}
			batch = changes
				.createChangeEdit(0, changes.describeProperty(property));
			changes.notifyPropertyChanged(property);
			connectionEnd.setAggregationKind(converter);
		} else if ("ORM Collection Type".equals(attributeName)) {
			value = attribute.getValue();
			c = (ConnectionModel) attribute.getParent().getElement();
			// get (or create) ORM detail
			OrmAssociationDetail detail = c.getOrmDetail();
			// A connection without ORM detail gets a new ORMAssociationDetail from the repository
			// before its collection type is set.
			if (detail == null) {
				detail = (OrmAssociationDetail)
					rep.createElement("ORMAssociationDetail");
				c.setOrmDetail(detail);
			}
			property = detail.getModelPropertyByName("collectionType");
			batch = changes.createChangeEdit(0, changes.describeProperty(property));
			changes.notifyPropertyChanged(property);
			detail.setCollectionType(CollectionType.of(value));			
		} else {
			super.writeValue(attribute, rep);
			return;
		}
		// Closes the one change edit opened by whichever branch ran.
		batch.close();
	}
	
	/**
	 * Returns the from or to end of the attribute's parent connection. When that end is null, a
	 * new AssociationEnd is created from the connection's repository and set on the matching side,
	 * so callers get an end to write into.
	 */
	private ConnectionEnd getEnd(boolean fromEnd, NodeAttribute attribute) {
		ConnectionEnd connectionEnd;
		ConnectionModel c = (ConnectionModel)attribute.getParent()
			.getElement();
		if (fromEnd) {
			connectionEnd =(ConnectionEnd) c.getFrom();
		} else {
			connectionEnd = (ConnectionEnd) c.getTo();	
		}
		if (connectionEnd == null) {
			connectionEnd = (ConnectionEnd) c.getModelRepository().
				createElement("AssociationEnd");
			if (fromEnd) {
				c.setFrom(connectionEnd);
			} else {
				c.setTo(connectionEnd);
			}
		}
		return connectionEnd;
	}
}
