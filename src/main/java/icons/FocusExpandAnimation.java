package icons;

/**
 * Expansion whose finish gives the bar focus.
 */
class FocusExpandAnimation extends SlideAnimation2 {

	final ActionBarToggle toggle2;

	FocusExpandAnimation(ActionBarToggle toggle2, ActionBar bar, ActionBarToggle tgl, int d, int finalWidth) {
		super(bar,tgl,d, finalWidth);
		this.toggle2 = toggle2;
	}

	@Override
	public void onFinish() {
		// The toggle starts listening for focus loss and Escape only after the bar is fully
		// expanded and focused. The bar therefore cannot be hidden while still sliding in.
		this.toggle2.actionBar.requestFocusInWindow();
		this.toggle2.actionBar.addFocusListener(this.toggle2);
		this.toggle2.actionBar.addKeyListener(this.toggle2);
		super.onFinish();
	}
	
}
