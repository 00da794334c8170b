package icons;

/**
 * A model element taken over from a textual analysis: its "analysisModelAddresses" property
 * holds the ids of the analysis items it was made from.
 */
public interface AnalysisModelElement extends ModelElement2 {
}
