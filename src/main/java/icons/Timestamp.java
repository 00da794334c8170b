package icons;

/**
 * When the object tree's node actions last changed (NodeActions.getTimestamp). The actions name
 * it as a type only.
 */
public interface Timestamp {
}
