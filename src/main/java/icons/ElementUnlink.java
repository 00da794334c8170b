package icons;

/**
 * The link by which the object tree's node actions unlink one element from another
 * (NodeActions.unlinkElement). The actions name it as a type only.
 */
public interface ElementUnlink {
}
