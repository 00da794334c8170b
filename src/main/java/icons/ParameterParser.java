/*
 * Parses one parameter declaration of the form "modifiers type name = default" into its parts, and
 * can then build either a repository model element or an OperationParameter from them. The text is
 * cut from the right: the default value first, then the name, then the type, and only the params
 * modifier is recognized. For example, "params int[] values = null" gives default "null", name
 * "values", type "int[]" and varargs true.
 */
package icons;

import java.util.StringTokenizer;

class ParameterParser {
    private String name;
    private String type;
    private String defaultValue;
    private boolean varargs;
    final OperationParser owner;

    ParameterParser(OperationParser owner, String paramStr) {
        super();
        this.owner = owner;
        int equalsIndex = paramStr.indexOf("=");
        // An equals sign at index 0 is not treated as a default, so the whole text is kept.
        if (equalsIndex > 0) {
            this.defaultValue = paramStr.substring(equalsIndex + 1).trim();
            paramStr = paramStr.substring(0, equalsIndex).trim();
        }
        int spaceIndex = paramStr.lastIndexOf(" ");
        String typeStr = null;
        // With no inner space, as in "x", the whole text is the name and the type is empty.
        if (spaceIndex > 0) {
            this.name = paramStr.substring(spaceIndex + 1).trim();
            typeStr = paramStr.substring(0, spaceIndex).trim();
        } else {
            this.name = paramStr;
            typeStr = "";
        }
        String modifiersStr = null;
        int typeSpaceIndex = typeStr.lastIndexOf(" ");
        if (typeSpaceIndex > 0) {
            this.type = typeStr.substring(typeSpaceIndex + 1).trim();
            modifiersStr = typeStr.substring(0, typeSpaceIndex).trim();
        } else {
            this.type = typeStr;
            modifiersStr = "";
        }
        // The params modifier is matched ignoring case; any other modifier word is skipped.
        StringTokenizer tokens = new StringTokenizer(modifiersStr, " ");
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if ("params".equalsIgnoreCase(token)) {
                this.varargs = true;
            }
        }
    }

    /**
     * Create a model element to represent a parameter on a operation
     *
     * @param repository The repository where create the parameter
     * @return The parameter model element
     */
    ModelElement2 toModelParameter(ModelRepository repository) {
        // Sets the name, type and default, then writes the params flag into the dotnetCodeDetail
        // element. That element is created only when it is missing and the parameter is varargs;
        // an existing one has its flag overwritten either way.
        ModelElement2 param = repository.createElement("Parameter");
        param.setName(this.name);
        param.setModelPropertyAsTextMetaModelElement("type", this.type);
        param.setModelPropertyAsString("defaultValue", this.defaultValue);
        ModelElement2 detail = param.getModelPropertyAsCompositeMetaModelElement("dotnetCodeDetail");
        if ((detail == null) && this.varargs) {
            detail = repository.createElement("DotNetParameterCodeDetail");
            param.setModelPropertyAsCompositeMetaModelElement("dotnetCodeDetail", detail);
        }
        if (detail != null) {
            detail.setModelPropertyAsBoolean("params", this.varargs);
        }
        return param;
    }


    /**
     * Create an operation parameter
     *
     * @param operation The operation
     * @return An operation parameter
     */
    OperationParameter toOperationParameter(OperationFactory operation) {
        OperationParameter param = operation.createParameter();
        param.setDefaultValue(this.defaultValue);
        param.setName(this.name);
        if (this.type != null) {
            ParameterValue value = operation.createValue();
            value.setValue(this.type, this.type);
            param.setValue(value);
        }
        // Flags start at 0 and are marked through ParameterFlags only for a varargs parameter.
        int flags = 0;
        if (this.varargs) {
            flags = ParameterFlags.mark(flags, this.varargs);
        }
        param.setIndex(flags);
        return param;
    }

}
