package icons;

/**
 * Collapse animation whose finish removes the bar from the glass pane.
 */
class CollapseAnimation extends SlideAnimation2 {
	
	final ActionBarToggle toggle3;

	CollapseAnimation(ActionBarToggle toggle3, ActionBar bar, ActionBarToggle tgl , int d, int finalWidth) {
		super(bar,tgl,d, finalWidth);
		this.toggle3 = toggle3;
	}

	@Override
	public void onFinish() {
		// The final width is applied before the bar is taken off the glass pane.
		super.onFinish();
		this.toggle3.removeActionBar();
	}

	

}
