/*
 * Static pass-through with a private constructor; all of the parsing happens in
 * QualityScores.parseReasons.
 */
package icons;

/** Reads the quality reasons an element keeps (see {@link QualityScores#parseReasons}). */
public final class RegulationParser {

	private RegulationParser() {
	}

	public static Problem[] parse(String text) {
		return QualityScores.parseReasons(text);
	}
}
