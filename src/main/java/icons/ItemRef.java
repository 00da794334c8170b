package icons;

/**
 * What the object tree's node actions find for a key (NodeActions.findByKey). The actions name it
 * as a type only.
 */
public interface ItemRef {
}
