/*
 * Remover for one chip: it removes its tag from the panel's story with undo recording.
 */
package icons;

class TagPanelRemoveTask implements Runnable {
	final Tag tag;

	final TagPanel panel;

	TagPanelRemoveTask(TagPanel panel, Tag tag) {
		this.panel = panel;
		this.tag = tag;
	}

	public void run() {
		panel.removeTag(tag);
	}

}
