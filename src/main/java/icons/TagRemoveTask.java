/*
 * Remover for one filter chip: it drops its tag from the filter panel, which then rebuilds and
 * notifies.
 */
package icons;

class TagRemoveTask implements Runnable {
	final Tag tag;

	final TagFilterPanel panel;

	TagRemoveTask(TagFilterPanel panel, Tag tag) {
		this.panel = panel;
		this.tag = tag;
	}

	public void run() {
		panel.removeTag(tag);
	}

}
