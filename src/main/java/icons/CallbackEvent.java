/*
 * Wraps a ChangeCallback in the sequence callback that SequenceStep expects.
 */
package icons;

/**
 * A step of an event sequence that has a {@link ChangeCallback} bring its view back in line after
 * the sequence's changes were undone or redone.
 */
public class CallbackEvent extends SequenceStep {

	public CallbackEvent(final ChangeCallback callback) {
		super(new SequenceCallback() {
			public void onComplete(Object source, boolean redone) {
				// The flag is inverted, so restore receives true when the changes were undone and
				// false when they were redone.
				callback.restore(source, !redone);
			}
		});
	}
}
