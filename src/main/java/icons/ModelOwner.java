package icons;

/**
 * An element that owns other elements through its properties (its ticket follows theirs).
 */
public interface ModelOwner extends TicketedElement {
}
