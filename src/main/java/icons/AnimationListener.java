/*
 * Each default method calls its partner, so an implementation must override at least one method of
 * every pair. If both methods of a pair are left as they are, a call bounces between them until
 * the stack overflows. Animator calls only setDuration, onStep and onDone.
 */
package icons;

/**
 * Follows an Animator's run: it learns the duration, is stepped once per elapsed millisecond,
 * and is told when the run is done. Each step has two names (setDuration or begin, onStep or
 * advance, onDone or onFinish); a listener implements one of each pair.
 */
public interface AnimationListener {

	default void setDuration(long millis) {
		begin(millis);
	}

	default void begin(long millis) {
		setDuration(millis);
	}

	/**
	 * @param step the number of this step, from 1
	 * @param elapsed the milliseconds run so far
	 */
	default void onStep(int step, long elapsed) {
		advance(step, elapsed);
	}

	default void advance(int step, long elapsed) {
		onStep(step, elapsed);
	}

	default void onDone() {
		onFinish();
	}

	default void onFinish() {
		onDone();
	}
}
