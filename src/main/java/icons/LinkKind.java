package icons;

/**
 * The kind of link the object tree's node actions create (NodeActions.createLink). The actions
 * name it as a type only.
 */
public interface LinkKind {
}
