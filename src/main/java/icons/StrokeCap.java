/*
 * The three gradient spread methods, each tied to the Java 2D cycle method that StrokeCaps passes
 * on when it builds a paint.
 */
package icons;

import java.awt.MultipleGradientPaint;

/**
 * How a gradient paints beyond its end stops: the end colors go on (pad), the gradient runs back
 * and forth (reflect) or starts over (repeat). The constants are named in {@link StrokeCaps}.
 */
public enum StrokeCap {
	/**
	 * PAD maps to NO_CYCLE, Java 2D's name for extending the end colors.
	 */
	PAD(MultipleGradientPaint.CycleMethod.NO_CYCLE),
	REFLECT(MultipleGradientPaint.CycleMethod.REFLECT),
	REPEAT(MultipleGradientPaint.CycleMethod.REPEAT);

	private final MultipleGradientPaint.CycleMethod cycleMethod;

	StrokeCap(MultipleGradientPaint.CycleMethod cycleMethod) {
		this.cycleMethod = cycleMethod;
	}

	public MultipleGradientPaint.CycleMethod getCycleMethod() {
		return cycleMethod;
	}
}
