package icons;

/**
 * The tags a story board is filtered by (see TagSelection): new stories made on the board get
 * these tags, and only stories carrying one of them are shown.
 */
public class TagFilter extends TagSelection {
}
