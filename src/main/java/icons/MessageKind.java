/*
 * Two display modes of a status bar message, told apart by how long the message stays.
 */
package icons;

/**
 * How a status bar message is shown: AD_HOC for a short-lived message that the next one replaces,
 * PERMANENT for one that stays until it is cleared.
 */
public enum MessageKind {
   AD_HOC,
   PERMANENT
}
