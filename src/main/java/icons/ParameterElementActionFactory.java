package icons;

/**
 * The action factory for the parameters of the code model.
 */
public interface ParameterElementActionFactory extends CodeActionFactory
{
}
