/*
 * Only fixes the connector type string passed to AssociationConnection; no state is added.
 */
package icons;

/**
 * The ArchiMate aggregation connector (type "ArchiMateAggregation").
 */
public class ArchiMateAggregationState extends AssociationConnection {
	public ArchiMateAggregationState() {
		super("ArchiMateAggregation");
	}
}
