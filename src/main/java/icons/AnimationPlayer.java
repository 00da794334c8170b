/*
 * Gathers the parts the views collected into one Animation and plays it.
 */
package icons;

/**
 * A view context that plays what the views put in it: views being attached or detached add their
 * {@link AnimationPart}s to {@link #getAnimations()}, the caller may add more, and
 * {@link #play(long, boolean)} runs them together as one {@link Animation} over the window of the
 * first part's owner.
 */
public class AnimationPlayer extends ViewContext {

	/**
	 * Plays the collected parts for the duration (see {@link Animation#play(long, boolean)});
	 * entries that are not animation parts are left out. Without any part nothing is drawn.
	 */
	public void play(long durationMs, boolean animate) {
		Animation animation = null;
		for (Object entry : getAnimations()) {
			if (entry instanceof AnimationPart) {
				AnimationPart part = (AnimationPart) entry;
				// The first part's owner decides whose window the animation is drawn over; later
				// parts with other owners are drawn there too.
				if (animation == null) {
					animation = new Animation(part.getOwner(), true);
				}
				animation.getParts().add(part);
			}
		}
		// With no parts, no Animation is made, so unlike Animation.play no start or end events
		// fire.
		if (animation != null) {
			animation.play(durationMs, animate);
		}
	}
}
