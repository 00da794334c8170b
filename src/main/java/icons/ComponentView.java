package icons;

/**
 * A visual view made for a base component by a {@link ComponentFactory}. No caller uses a member
 * of it yet.
 */
public interface ComponentView {
}
