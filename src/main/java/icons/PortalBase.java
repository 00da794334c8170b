package icons;

/**
 * The common base of the figures that show a portal (a link to another diagram or page). Each figure kind is a distinct type so that a
 * diagram can tell them apart; the base holds nothing of its own.
 */
public class PortalBase {
}
