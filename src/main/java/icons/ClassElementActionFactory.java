package icons;

/**
 * The action factory for the classes of the code model.
 */
public interface ClassElementActionFactory extends CodeActionFactory
{
}
