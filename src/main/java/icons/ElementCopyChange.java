package icons;

/**
 * A teamwork change that copies an element: written as part of its parent's change like an update.
 */
public class ElementCopyChange extends ContainerNode {
}
