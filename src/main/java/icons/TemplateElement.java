package icons;

/**
 * An element of a sheet template; {@link PropertyHolder} is the one that names the tree (a
 * {@link ModelRoot2}) its properties apply to and whether they are applied.
 */
public abstract class TemplateElement {
}
