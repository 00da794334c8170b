package icons;

/**
 * The tags selected in a story tab's action bar, shared by the views of the tab: each view shows
 * only the stories that carry one of them (see {@link TagSelection}).
 */
public class TagSet extends TagFilter {
}
