/*
 * A model element with two properties, the per-level number formats and the separator, which drive
 * format in turning a heading's per-level counts into text. Unset properties fall back to arabic
 * numbers on every level and a "." separator, and levels past the end of the formats array are
 * arabic too.
 */
package icons;

/**
 * How a report designer project numbers its headings (model type "RDNumberingSetting"): the
 * format of each level's number and the text between the levels ("1.2.3").
 */
public class NumberingSettingModel extends ModelElement {

	public static final String MODEL_TYPE = "RDNumberingSetting";
	public static final String LEVEL_FORMATS = "levelFormats";
	public static final String SEPARATOR = "separator";

	/** Arabic numbers for each of the six levels. */
	public static final String[] DEFAULT_LEVEL_FORMATS = { "1", "1", "1", "1", "1", "1" };

	public NumberingSettingModel() {
		setModelType(MODEL_TYPE);
	}

	public NumberingSettingModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The number format of each level ("1", "a", "A", "i", "I"), or null when not set. */
	public String[] getLevelFormats() {
		return getModelPropertyAsStringArray(LEVEL_FORMATS);
	}

	public void setLevelFormats(String[] formats) {
		setModelPropertyAsStringArray(LEVEL_FORMATS, formats);
	}

	/** The text between the numbers of the levels, or null when not set. */
	public String getSeparator() {
		return getModelPropertyAsString(SEPARATOR);
	}

	public void setSeparator(String separator) {
		setModelPropertyAsString(SEPARATOR, separator);
	}

	/** The number of a heading: numbers[i] is its count on level i, e.g. {1, 2, 3} gives "1.2.3". */
	public String format(int[] numbers) {
		String[] formats = getLevelFormats() != null ? getLevelFormats() : DEFAULT_LEVEL_FORMATS;
		String separator = getSeparator() != null ? getSeparator() : ".";
		StringBuilder text = new StringBuilder();
		// An empty numbers array gives an empty string.
		for (int i = 0; i < numbers.length; i++) {
			if (i > 0) {
				text.append(separator);
			}
			// For example, formats {"1", "a", "I"} with separator "-" turn {2, 28, 14} into
			// "2-ab-XIV".
			text.append(formatNumber(numbers[i], i < formats.length ? formats[i] : "1"));
		}
		return text.toString();
	}

	private static String formatNumber(int number, String format) {
		if ("a".equals(format) || "A".equals(format)) {
			StringBuilder letters = new StringBuilder();
			// Works like base 26 without a zero digit: 1 is a, 26 is z and 27 is aa. Subtracting 1
			// before each remainder and division is what makes z roll over to aa. Zero or a
			// negative number gives an empty string.
			for (int n = number; n > 0; n = (n - 1) / 26) {
				letters.insert(0, (char) ('a' + (n - 1) % 26));
			}
			return "A".equals(format) ? letters.toString().toUpperCase() : letters.toString();
		}
		if ("i".equals(format) || "I".equals(format)) {
			// Greedy subtraction, largest value first. The subtractive pairs such as 900 and 4 are
			// listed, so 1994 gives mcmxciv. Zero or a negative number gives an empty string.
			int[] values = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
			String[] symbols = { "m", "cm", "d", "cd", "c", "xc", "l", "xl", "x", "ix", "v", "iv", "i" };
			StringBuilder roman = new StringBuilder();
			int n = number;
			for (int k = 0; k < values.length; k++) {
				while (n >= values[k]) {
					roman.append(symbols[k]);
					n -= values[k];
				}
			}
			return "I".equals(format) ? roman.toString().toUpperCase() : roman.toString();
		}
		// Any other format, including null or "1", writes the plain decimal number.
		return String.valueOf(number);
	}
}
