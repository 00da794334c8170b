/*
 * Contract for a user message with an integer type and a text.
 */
package icons;

/**
 * A message for the user, posted to the message log ({@link EventDispatcher}): its type (1
 * information, 2 status, 3 warning, 4 error) and text.
 */
public interface Notification {

	int getType();

	void setType(int type);

	String getText();

	void setText(String text);
}
