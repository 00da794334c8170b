package icons;

/**
 * The action factory for the methods of the code model.
 */
public interface MethodElementActionFactory extends CodeActionFactory
{
}
