/*
 * Base for the commands of a card's menu; subclasses reach the card through the item field and its
 * statement through getModel.
 */
package icons;

import java.awt.event.ActionListener;

/**
 * A command of a statement card's menu: it acts on the statement the card shows.
 */
abstract class StatementActionListener implements ActionListener {
	final StoryPanel item;

	StatementActionListener(StoryPanel item) {
		this.item = item;
	}

	/** The statement of the card, read when the command runs. */
	protected UseCaseStatement getModel() {
		return item.getStory();
	}
}
