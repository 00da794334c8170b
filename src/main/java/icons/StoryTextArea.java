/*
 * Passes null as the hint to StatementTextArea, so a card shows none.
 */
package icons;

/**
 * A text area of a statement card (role, objective, value): it wraps words like the input areas
 * but shows no hint, as a card always stands for a statement.
 */
class StoryTextArea extends StatementTextArea {

	StoryTextArea() {
		super(null);
	}
}
