package icons;

/**
 * A model element that lives on its own, outside the repository index: it is reached only
 * through the element that holds it, so it is not registered when a teamwork change adds it
 * (see {@link RepositorySync}).
 */
public interface StandaloneModel extends ModelElement2 {
}
