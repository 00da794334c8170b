package icons;

/**
 * Makes the parts of a code-model operation: its parameters (added to it) and parameter values.
 */
public interface OperationFactory {

    OperationParameter createParameter();

    ParameterValue createValue();
}
