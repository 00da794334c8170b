package icons;

/**
 * The other side's change of the same element in a teamwork sync (the server's, while the local
 * one is reconciled against it by SyncMerger): its attribute and list property changes.
 */
public class UserStoryCollection extends ElementChangeNode {
}
