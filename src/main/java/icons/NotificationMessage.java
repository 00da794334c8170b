/*
 * A changeable notification with type 1 by default, a text, and a creation time fixed when it is
 * built. getTime returns a copy, so callers can not change the stored time.
 */
package icons;

import java.util.Date;

/**
 * A plain {@link Notification}: type and text, and the time it was made.
 */
public class NotificationMessage implements Notification {

	private int type = 1;

	private String text;

	private final Date time = new Date();

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Date getTime() {
		return new Date(time.getTime());
	}

	public String toString() {
		return text != null ? text : "";
	}
}
