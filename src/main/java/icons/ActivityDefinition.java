package icons;

/**
 * An activity diagram item that can define an activity: the items drawn inside it belong to it.
 */
public interface ActivityDefinition extends ActivityElement {
}
