/*
 * A Swing timer ticks every 25 ms and turns elapsed wall-clock time into progress from 0 to 1, so
 * the fade lasts about the requested time even when ticks arrive late. Each tick applies the
 * progress, or its inverse when fading out, to every target and repaints it. The last tick stops
 * the timer and, after a fade-out, hides the targets. Every target must be a Component, since each
 * is cast to one.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * Fades components in or out over a time. Targets that can be drawn translucent (Fadeable) get
 * their opacity stepped from 0 to 1 (or back); other targets are shown at the start of a fade-in
 * and hidden at the end of a fade-out, and repainted on each step.
 */
class FadeTimer {

	/** A component that can be drawn with an opacity between 0 and 1. */
	interface Fadeable {
		void setAlpha(float alpha);
	}

	private static final int STEP_MILLIS = 25;

	private final List targets = new ArrayList();

	private Timer timer;

	/** The components to fade; add them before start. */
	public List getTargets() {
		return targets;
	}

	/** Starts the fade, in or out, over the given time; a running fade is stopped first. */
	public void start(int millis, final boolean fadeIn) {
		stop();
		final long begin = System.currentTimeMillis();
		// At least 1 ms, so a zero or negative time avoids division by zero and finishes on the
		// first tick.
		final int duration = Math.max(1, millis);
		if (fadeIn) {
			for (int i = 0; i < targets.size(); i++) {
				((Component) targets.get(i)).setVisible(true);
			}
		}
		// Sets the starting opacity at once, so nothing shows at full opacity before the first
		// tick.
		apply(fadeIn ? 0f : 1f);
		timer = new Timer(STEP_MILLIS, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				float done = Math.min(1f, (System.currentTimeMillis() - begin) / (float) duration);
				apply(fadeIn ? done : 1f - done);
				if (done >= 1f) {
					stop();
					if (!fadeIn) {
						for (int i = 0; i < targets.size(); i++) {
							((Component) targets.get(i)).setVisible(false);
						}
					}
				}
			}
		});
		timer.start();
	}

	public void stop() {
		if (timer != null) {
			timer.stop();
			timer = null;
		}
	}

	public boolean isRunning() {
		return timer != null;
	}

	private void apply(float alpha) {
		for (int i = 0; i < targets.size(); i++) {
			Object target = targets.get(i);
			if (target instanceof Fadeable) {
				((Fadeable) target).setAlpha(alpha);
			}
			((Component) target).repaint();
		}
	}
}
