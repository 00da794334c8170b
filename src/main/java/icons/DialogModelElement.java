package icons;

/**
 * A model element edited in a modal dialog of its own (an {@link ElementDialog}) when it is opened
 * from the project browser's path, rather than through its views or a specification window.
 */
public interface DialogModelElement extends ModelElement2 {
}
