/*
 * Static commands for a story card. edit does nothing for a null story. Otherwise it puts the
 * story's address in a read-only, pre-selected text field and shows it in a plain message dialog
 * placed relative to the card.
 */
package icons;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Commands of a story card's menu that work on its story.
 */
final class StoryCommands {

	private StoryCommands() {}

	/**
	 * Shows the link of the story (its address: the path of names from the model root down to
	 * it) in a dialog over the card, selected so that it can be copied.
	 */
	static void edit(Component card, UserStory story) {
		if (story == null) {
			return;
		}
		// 40 is the field's column count; the text is selected so it can be copied at once.
		JTextField link = new JTextField(story.getAddress(), 40);
		link.setEditable(false);
		link.selectAll();
		Messages messages = Messages.getInstance();
		JOptionPane.showMessageDialog(card, new Object[] { messages.get("Link:"), link }, messages.get("Show Link"),
				JOptionPane.PLAIN_MESSAGE);
	}
}
