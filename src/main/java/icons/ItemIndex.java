package icons;

/**
 * Marks the model of an association (see {@link Association}), so rules that look through a
 * classifier's relationships can tell associations from other links, and the plug-in manifest can
 * name the association model type.
 */
public interface ItemIndex {
}
