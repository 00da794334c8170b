package icons;

import javax.swing.JTextArea;

/**
 * <p>
 * This will be the class that actually transfers the focus to
 * the indicated component.
 */
class FocusRequester implements Runnable {
	
	FocusRequester(StoryFocusListener listener, JTextArea area) {
		super();
		this.handler = listener;
		this.area = area;
	}
	
	final			StoryFocusListener	handler;
	final			JTextArea area;

	/**
	 * This runs on the event thread after the pending focus change finishes.
	 */
	public void run() {
		this.area.requestFocus();
	}
	
}	//	end of class
