package icons;

/**
 * Marks model elements that Duplicate leaves unchanged (see ElementPopupMenu.applyCopy); one of
 * three such markers.
 */
public interface NonCopyableA {
}
