package icons;

/**
 * The action factory for the packages of the code model.
 */
public interface PackageElementActionFactory extends CodeActionFactory
{
}
