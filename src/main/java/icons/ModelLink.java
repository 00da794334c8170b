package icons;

/**
 * A link the object tree's node actions open (NodeActions.openLinks). The actions name it as a
 * type only.
 */
public interface ModelLink {
}
