package icons;

/**
 * A relationship taken over from a textual analysis: its "analysisRelationshipAddresses"
 * property holds the ids of the analysis items it was made from.
 */
public interface AnalysisRelationshipElement extends ModelElement2 {
}
