package icons;

import java.util.StringTokenizer;

class ParameterParser {
    private String name;
    private String type;
    private String defaultValue;
    private boolean varargs;
    final OperationParser owner;

    /**
     * The default is the text after the first "=", the name is after the last space, the type is
     * the word before it, and earlier words are modifiers. Example: "ref params int[] xs = 1"
     * gives default "1", name "xs", type "int[]", modifiers "ref params" and varargs true.
     */
    ParameterParser(OperationParser owner, String paramStr) {
        super();
        this.owner = owner;
        int i1 = paramStr.indexOf("=");
        // An "=" at index 0 does not start a default value.
        if (i1 > 0) {
            this.defaultValue = paramStr.substring(i1 + 1).trim();
            paramStr = paramStr.substring(0, i1).trim();
        }
        int i2 = paramStr.lastIndexOf(" ");
        String typeStr = null;
        // With no space, the whole text is the name and the type is empty.
        if (i2 > 0) {
            this.name = paramStr.substring(i2 + 1).trim();
            typeStr = paramStr.substring(0, i2).trim();
        } else {
            this.name = paramStr;
            typeStr = "";
        }
        String modifiersStr = null;
        int i3 = typeStr.lastIndexOf(" ");
        // With a single type word there are no modifiers to scan.
        if (i3 > 0) {
            this.type = typeStr.substring(i3 + 1).trim();
            modifiersStr = typeStr.substring(0, i3).trim();
        } else {
            this.type = typeStr;
            modifiersStr = "";
        }
        StringTokenizer tokens = new StringTokenizer(modifiersStr, " ");
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            // "params" is matched ignoring case; every other modifier is ignored.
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
        ModelElement2 param = repository.createElement("Parameter");
        param.setName(this.name);
        // The type may be an empty string when the text had no space.
        param.setModelPropertyAsTextMetaModelElement("type", this.type);
        param.setModelPropertyAsString("defaultValue", this.defaultValue);
        ModelElement2 detail = param.getModelPropertyAsCompositeMetaModelElement("dotnetCodeDetail");
        // A detail element is created only when varargs needs one. An existing detail is always
        // updated, which can also reset its flag to false.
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
        // Builds the operation-level counterpart from the same parsed fields.
        OperationParameter param = operation.createParameter();
        param.setDefaultValue(this.defaultValue);
        param.setName(this.name);
        if (this.type != null) {
            ParameterValue value = operation.createValue();
            value.setValue(this.type, this.type);
            param.setValue(value);
        }
        int flags = 0;
        if (this.varargs) {
            flags = ParameterFlags.mark(flags, this.varargs);
        }
        param.setIndex(flags);
        return param;
    }

}
