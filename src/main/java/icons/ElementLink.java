package icons;

/**
 * The link by which the object tree's node actions link one element to another
 * (NodeActions.linkElement). The actions name it as a type only.
 */
public interface ElementLink {
}
