/*
 * Runs after the tag menu applies its selection: it rebuilds the filter panel's chips, then runs
 * the panel's change callback.
 */
package icons;

class TagFilterMenuTask implements Runnable {
	final TagFilterClickListener panel;

	TagFilterMenuTask(TagFilterClickListener panel) {
		this.panel = panel;
	}

	public void run() {
		panel.panel.rebuild();
		panel.panel.onChange.run();
	}


}
