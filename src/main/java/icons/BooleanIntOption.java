/*
 * Immutable record of one diagram option that moves from boolean to integer storage.
 */
package icons;

/**
 * A diagram option that was stored as a boolean and is now an integer: its name and the integers
 * that stand for true and for false (see {@link BlockCompartmentOptionUpgrade}).
 */
final class BooleanIntOption {

	final String name;
	/**
	 * The integer written in place of a stored true; falseValue is used for a stored false.
	 */
	final int trueValue;
	final int falseValue;

	BooleanIntOption(String name, int trueValue, int falseValue) {
		this.name = name;
		this.trueValue = trueValue;
		this.falseValue = falseValue;
	}
}
