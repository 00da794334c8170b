package icons;

import java.lang.reflect.Modifier;

/**
 * Builds one-line debug strings of model objects as " key=value;" pairs, e.g. " code=Foo; uml=Foo;
 * state=...; model=...;".
 */
public class ModelDescriber
{
	public static String describe(Object object)
	{
		// Dispatches on runtime type in the order shown, so an object matching several types gets
		// the first match.
		if (object instanceof ModelNode3)
			return describe((ModelNode3) object);
		if (object instanceof ModelObject)
			return describe((ModelObject) object);
		if (object instanceof ModelAttribute)
			return describe((ModelAttribute) object);
		if (object instanceof ModelOperation)
			return describe((ModelOperation) object);
		if (object instanceof ModelField)
			return describe((ModelField) object);
		if (object instanceof TemplateParameter)
			return describe((TemplateParameter) object);
		if (object instanceof ModelRelation)
			return describe((ModelRelation) object);
		// Null and any type not listed above give null.
		return null;
	}


	public static String describe(ModelNode3 modelnode)
	{
		StringBuffer buffer = new StringBuffer(64);
		// String concatenation prints a null name as "null" rather than failing.
		buffer.append(" code=" + modelnode.getCodeName() + ";");
		buffer.append(" uml=" + modelnode.getUmlName() + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelnode) + ";");
		buffer.append(" model=" + StateFormatter.format(modelnode.getModel()) + ";");
		return buffer.toString();
	}

	public static String describe(ModelObject modelobject)
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + modelobject.getCodeName() + ";");
		buffer.append(" uml=" + modelobject.getUmlName() + ";");
		buffer
				.append(" modifier=" + StateFormatter.format(modelobject.getModifiers())
						+ ";");
		buffer
				.append(" dotNetModifier="
						+ DotNetModifierFormatter.toModifierString(modelobject.getDotNetModifiers()) + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelobject) + ";");
		ModelFactory3 extendedTypes[] = modelobject.getExtendedTypes();
		// A null array counts as empty, and the ExTp section is left out entirely when there are
		// no extended types.
		int count = extendedTypes != null ? extendedTypes.length : 0;
		if (count > 0)
		{
			buffer.append(" ExTp=[");
			for (int i = 0; i < count; i++)
			{
				ModelFactory3 modelfactory = extendedTypes[i];
				if (i > 0)
					buffer.append(", ");
				buffer.append(modelfactory.getName());
			}

			buffer.append("]; ");
		}
		try
		{
			// getID is found by reflection on the runtime class; if it is missing or throws, the
			// ID field is just left out.
			Object id = modelobject.getClass().getMethod("getID", null)
					.invoke(modelobject, null);
			buffer.append(" ID=" + id + ";");
		}
		catch (Exception exception)
		{}
		return buffer.toString();
	}

	public static String describe(ModelAttribute modelattribute)
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + modelattribute.getCodeName() + ";");
		buffer.append(" uml=" + modelattribute.getUmlName() + ";");
		buffer.append(" type=" + StateFormatter.format(modelattribute.getType()) + ";");
		buffer.append(" typeModifier=" + modelattribute.getTypeModifier() + ";");
		buffer.append(" value=" + modelattribute.getValue() + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelattribute) + ";");
		// Reports -1 when documentation is null, so it stays distinct from an empty text of length
		// 0.
		buffer
				.append(" documentLength="
						+ (modelattribute.getDocumentation() != null ? modelattribute
								.getDocumentation().length() : -1));
		buffer.append(" model=" + StateFormatter.format(modelattribute.getModel())
				+ ";");
		try
		{
			// Looked up reflectively like in the object case; any exception only omits the ID
			// field.
			Object id = modelattribute.getClass().getMethod("getID", null)
					.invoke(modelattribute, null);
			buffer.append(" ID=" + id + ";");
		}
		catch (Exception exception)
		{}
		return buffer.toString();
	}

	public static String describe(ModelOperation modeloperation)
	{
		StringBuffer buffer = new StringBuffer(64);
		// Delegates get a " (~Delegate)" marker ahead of the code field.
		buffer.append(modeloperation.isDelegate() ? " (~Delegate)" : "");
		buffer.append(" code=" + modeloperation.getCodeName() + ";");
		buffer.append(" uml=" + modeloperation.getUmlName() + ";");
		buffer.append(" returnType="
				+ StateFormatter.format(modeloperation.getReturnType()) + ";");
		buffer.append(" typeModifier=" + modeloperation.getTypeModifier() + ";");
		// Modifier.toString renders the int flags as keywords, e.g. 9 (public 1 + static 8) gives
		// "public static".
		buffer.append(" modifier=" + Modifier.toString(modeloperation.getModifiers())
				+ ";");
		buffer
				.append(" dotNetModifier="
						+ DotNetOperationModifiers
								.toModifierString(modeloperation.getDotNetModifiers()) + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modeloperation) + ";");
		TemplateParameter templateParameters[] = modeloperation.getTemplateParameters();
		// A null parameter array is treated as empty.
		int i = templateParameters != null ? templateParameters.length : 0;
		// Unlike ExTp, the Tp section is always written, giving "Tp=[]" when there are no
		// parameters.
		buffer.append(" Tp=[");
		for (int j = 0; j < i; j++)
		{
			TemplateParameter templateparameter = templateParameters[j];
			if (j > 0)
				buffer.append(", ");
			// Each parameter prints as name:typeName, separated by ", ".
			buffer.append(templateparameter.getName() + ":"
					+ templateparameter.getType().getName());
		}

		buffer.append("]; ");
		return buffer.toString();
	}

	public static String describe(ModelField modelfield)
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + modelfield.getCodeName() + ";");
		buffer.append(" uml=" + modelfield.getUmlName() + ";");
		buffer.append(" type=" + StateFormatter.format(modelfield.getType()) + ";");
		buffer.append(" typeModifier=" + modelfield.getTypeModifier() + ";");
		buffer.append(" defaultValue=" + modelfield.getDefaultValue() + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelfield) + ";");
		buffer.append(" model=" + StateFormatter.format(modelfield.getModel()) + ";");
		return buffer.toString();
	}

	public static String describe(TemplateParameter templateparameter)
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + templateparameter.getCodeName() + ";");
		buffer.append(" uml=" + templateparameter.getUmlName() + ";");
		buffer.append(" type=" + StateFormatter.format(templateparameter.getType())
				+ ";");
		buffer.append(" typeModifier=" + templateparameter.getTypeModifier() + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) templateparameter) + ";");
		buffer
				.append(" model="
						+ StateFormatter.format(templateparameter.getModel()) + ";");
		try
		{
			// As with objects and attributes, getID is optional and a failed lookup leaves the
			// field out.
			Object id = templateparameter.getClass().getMethod("getID", null)
					.invoke(templateparameter, null);
			buffer.append(" ID=" + id + ";");
		}
		catch (Exception exception)
		{}
		return buffer.toString();
	}

	public static String describe(ModelRelation modelrelation)
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + modelrelation.getCodeName() + ";");
		buffer.append(" uml=" + modelrelation.getUmlName() + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelrelation) + ";");
		buffer.append(" model=" + StateFormatter.format(modelrelation.getModel())
				+ ";");
		return buffer.toString();
	}
}
