/*
 * Rebuilds the card's tag panel after the tag edit menu has run its task.
 */
package icons;

class TagLabelMenuTask implements Runnable {
	final TagLabelMouseListener listener;

	TagLabelMenuTask(TagLabelMouseListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.card.tagPanel.rebuild();
	}

}
