package icons;

import java.awt.Dimension;

import javax.swing.SwingUtilities;

/**
 * Animates the bar's preferred width. Each tick changes the width, and the bounds update is posted
 * to the event thread.
 */
class SlideAnimation2 implements Runnable, AnimationListener  {
	
	private final ActionBar bar;
	private final ActionBarToggle toggle;

	private float speed;
	private Dimension size = new Dimension();
	private float width;
	private final int deltaPerTick;
	private final int targetWidth;
	
	@Override
	public final void begin(final long duration) {
		
		// With SLIDE_WIDTH 75 and a 100 ms duration the speed is 0.75, so each advance moves the
		// width 0.75 in the direction of deltaPerTick's sign.
		this.speed = ActionBar.SLIDE_WIDTH / (float) duration;
		
		final Dimension pref = this.bar.getPreferredSize();
		this.width = pref.width;
		
	}

	@Override
	public final void advance(final int tick, final long totalOffset) {
		
		this.width += this.speed * this.deltaPerTick;
		
		this.size.setSize(
				this.width, 
				0.0
		);
		this.bar.setPreferredSize(this.size);
		
		// Advance may run on the animator's thread, so the bounds update is queued on the event
		// thread.
		SwingUtilities.invokeLater(this);
		
	}
	
	@Override
	public void onFinish() {

		// Snaps to the target width, whatever the ticks accumulated.
		this.size.setSize(
				this.targetWidth, 
				0
		);
		this.bar.setPreferredSize(this.size);
		this.toggle.updateBarBounds();
		
		this.size = null;
		
	}
	
	@Override
	public final void run() {

		this.toggle.updateBarBounds();

	}

	public SlideAnimation2(ActionBar bar2, ActionBarToggle tgl, int d, int finalWidth) {
		this.bar = bar2;
		this.toggle = tgl;
		this.deltaPerTick = d;
		this.targetWidth = finalWidth;
	}

}
