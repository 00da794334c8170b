/*
 * A single query that reports whether the element's ticket has been marked changed; it gives no
 * way to set it.
 */
package icons;

/**
 * An element that can carry a task ticket. Its ticket is marked changed when the element or one
 * of the elements it is composed of changes.
 */
public interface TicketedElement {

	boolean isTicketChanged();
}
