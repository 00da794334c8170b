package icons;

/**
 * Common base for the identification items of the framework grid; it adds nothing to
 * {@link ElementItemBase}.
 */
public abstract class IdentificationItemBase extends ElementItemBase {
}
