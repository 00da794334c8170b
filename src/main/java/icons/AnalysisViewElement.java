package icons;

/**
 * A model element taken over from an analysis diagram: its "analysisViewIds" property holds the
 * ids of the analysis views it was made from.
 */
public interface AnalysisViewElement extends ModelElement2 {
}
