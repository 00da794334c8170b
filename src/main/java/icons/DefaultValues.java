/*
 * Reads a use case diagram's link presentation settings from ModelDefaults under "UseCaseDiagram".
 * Each getter looks its property up afresh on every call through intDefault.
 */
package icons;

/**
 * Default presentation settings of a use case diagram's links, read from the model defaults of
 * "UseCaseDiagram" (0 where the defaults give none).
 */
public class DefaultValues {

	private static int intDefault(String propertyName) {
		Object value = ModelDefaults.get("UseCaseDiagram", propertyName);
		// A missing or non-numeric default gives 0; other numbers are truncated by intValue, so
		// 2.7 gives 2.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public int defaultUseCaseLinkPresentation() {
		return intDefault("useCaseLinkPresentation");
	}

	public int defaultRequirementLinkPresentation() {
		return intDefault("requirementLinkPresentation");
	}

	public int defaultActorLinkPresentation() {
		return intDefault("actorLinkPresentation");
	}

	public int defaultBusinessRuleLinkPresentation() {
		return intDefault("businessRuleLinkPresentation");
	}

	public int defaultImageLinkPresentation() {
		return intDefault("imageLinkPresentation");
	}

	public int defaultImageLinkLinesOnHeight() {
		return intDefault("imageLinkLinesOnHeight");
	}
}
