package icons;

/**
 * The configuration a {@link ComponentFactory} makes a component view with. No caller uses a
 * member of it yet.
 */
public interface ViewConfig {
}
