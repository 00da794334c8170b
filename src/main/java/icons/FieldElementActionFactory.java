package icons;

/**
 * The action factory for the fields of the code model.
 */
public interface FieldElementActionFactory extends CodeActionFactory
{
}
