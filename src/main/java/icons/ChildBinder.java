package icons;

/**
 * A {@link LinkBinder} of a property whose elements are children of the property's owner.
 */
public abstract class ChildBinder extends LinkBinder {
}
