/*
 * Mutable holder of one text argument; toString gives the text, or "" while none is set.
 */
package icons;

/**
 * The arguments a command is run with, given as the value of a command value source: a text
 * (such as the name of what to show).
 */
public class CommandArgs {

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String toString() {
		return text != null ? text : "";
	}
}
