/*
 * Unchanging holder of the HTML texts a report writes for one step; the two-argument constructor
 * sets procedure and expected result to null.
 */
package icons;

/**
 * The texts of one step of a flow as a report writes it: the step itself, its procedure and
 * expected result (for tables with those columns; null otherwise), and the text of the row that
 * closes the step after its nested steps (null when the step has none, e.g. a plain step).
 */
class StepTexts {

	/**
	 * HTML as built by StepHelper.formatStep, with the model text in it already escaped.
	 */
	final String step;

	final String procedure;

	final String expectedResult;

	final String closingText;

	StepTexts(String step, String procedure, String expectedResult, String closingText) {
		this.step = step;
		this.procedure = procedure;
		this.expectedResult = expectedResult;
		this.closingText = closingText;
	}

	/** The texts of a step with neither procedure nor expected result. */
	StepTexts(String step, String closingText) {
		this(step, null, null, closingText);
	}
}
