/*
 * Turns code-model objects into one-line text summaries. The Object overload dispatches to a typed
 * overload. Each typed overload appends " key=value;" segments to a StringBuffer, using
 * StateFormatter for types, states and models and formatting modifiers per type. Some overloads
 * also look up a getID method by reflection and add its result when the call succeeds.
 */
package icons;

import java.lang.reflect.Modifier;

public class ModelDescriber
{
	/**
	 * The tests run in this order and the first match wins, so an object that is both a ModelNode3
	 * and a ModelObject is described as a ModelNode3. Any unlisted type, or null, yields null.
	 */
	public static String describe(Object object)
	{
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
		return null;
	}


	public static String describe(ModelNode3 modelNode)
	{
		// Example output: " code=Foo; uml=Foo; state=...; model=...;" with each segment led by a
		// space and closed by a semicolon.
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + modelNode.getCodeName() + ";");
		buffer.append(" uml=" + modelNode.getUmlName() + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelNode) + ";");
		buffer.append(" model=" + StateFormatter.format(modelNode.getModel()) + ";");
		return buffer.toString();
	}

	/**
	 * Adds the Java and .NET modifier sets, extended type names and an ID when one is available,
	 * but no model segment.
	 */
	public static String describe(ModelObject modelObject)
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + modelObject.getCodeName() + ";");
		buffer.append(" uml=" + modelObject.getUmlName() + ";");
		buffer
				.append(" modifier=" + StateFormatter.format(modelObject.getModifiers())
						+ ";");
		buffer
				.append(" dotNetModifier="
						+ DotNetModifierFormatter.toModifierString(modelObject.getDotNetModifiers()) + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelObject) + ";");
		ModelFactory3 extendedTypes[] = modelObject.getExtendedTypes();
		// A null array is treated as empty, and the ExTp segment is written only when there is at
		// least one extended type.
		int count = extendedTypes != null ? extendedTypes.length : 0;
		if (count > 0)
		{
			buffer.append(" ExTp=[");
			for (int i = 0; i < count; i++)
			{
				ModelFactory3 extendedType = extendedTypes[i];
				if (i > 0)
					buffer.append(", ");
				buffer.append(extendedType.getName());
			}

			buffer.append("]; ");
		}
		try
		{
			// A null argument array means no parameters. Any exception, such as a missing getID
			// method or a failing call, is swallowed, and the ID segment is simply left out.
			Object id = modelObject.getClass().getMethod("getID", null)
					.invoke(modelObject, null);
			buffer.append(" ID=" + id + ";");
		}
		catch (Exception exception)
		{}
		return buffer.toString();
	}

	public static String describe(ModelAttribute modelAttribute)
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + modelAttribute.getCodeName() + ";");
		buffer.append(" uml=" + modelAttribute.getUmlName() + ";");
		buffer.append(" type=" + StateFormatter.format(modelAttribute.getType()) + ";");
		buffer.append(" typeModifier=" + modelAttribute.getTypeModifier() + ";");
		buffer.append(" value=" + modelAttribute.getValue() + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelAttribute) + ";");
		buffer
				.append(" documentLength="
						+ (modelAttribute.getDocumentation() != null ? modelAttribute
								.getDocumentation().length() : -1));
		buffer.append(" model=" + StateFormatter.format(modelAttribute.getModel())
				+ ";");
		try
		{
			Object id = modelAttribute.getClass().getMethod("getID", null)
					.invoke(modelAttribute, null);
			buffer.append(" ID=" + id + ";");
		}
		catch (Exception exception)
		{}
		return buffer.toString();
	}

	public static String describe(ModelOperation modelOperation)
	{
		StringBuffer buffer = new StringBuffer(64);
		// Delegates get a " (~Delegate)" prefix before the usual segments.
		buffer.append(modelOperation.isDelegate() ? " (~Delegate)" : "");
		buffer.append(" code=" + modelOperation.getCodeName() + ";");
		buffer.append(" uml=" + modelOperation.getUmlName() + ";");
		buffer.append(" returnType="
				+ StateFormatter.format(modelOperation.getReturnType()) + ";");
		buffer.append(" typeModifier=" + modelOperation.getTypeModifier() + ";");
		// Modifier.toString renders the int bit mask as Java keywords, for example "public
		// static".
		buffer.append(" modifier=" + Modifier.toString(modelOperation.getModifiers())
				+ ";");
		buffer
				.append(" dotNetModifier="
						+ DotNetOperationModifiers
								.toModifierString(modelOperation.getDotNetModifiers()) + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelOperation) + ";");
		TemplateParameter templateParameters[] = modelOperation.getTemplateParameters();
		// Unlike ExTp, the Tp segment is always written; an operation with no template parameters
		// gives " Tp=[]; ".
		int i = templateParameters != null ? templateParameters.length : 0;
		buffer.append(" Tp=[");
		for (int j = 0; j < i; j++)
		{
			TemplateParameter parameter = templateParameters[j];
			if (j > 0)
				buffer.append(", ");
			// Each entry is name:typeName, separated by ", ", for example "T:Object, U:String".
			buffer.append(parameter.getName() + ":"
					+ parameter.getType().getName());
		}

		buffer.append("]; ");
		return buffer.toString();
	}

	/**
	 * Field summaries carry no ID lookup, unlike attributes and template parameters.
	 */
	public static String describe(ModelField modelField)
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + modelField.getCodeName() + ";");
		buffer.append(" uml=" + modelField.getUmlName() + ";");
		buffer.append(" type=" + StateFormatter.format(modelField.getType()) + ";");
		buffer.append(" typeModifier=" + modelField.getTypeModifier() + ";");
		buffer.append(" defaultValue=" + modelField.getDefaultValue() + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelField) + ";");
		buffer.append(" model=" + StateFormatter.format(modelField.getModel()) + ";");
		return buffer.toString();
	}

	public static String describe(TemplateParameter templateParameter)
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + templateParameter.getCodeName() + ";");
		buffer.append(" uml=" + templateParameter.getUmlName() + ";");
		buffer.append(" type=" + StateFormatter.format(templateParameter.getType())
				+ ";");
		buffer.append(" typeModifier=" + templateParameter.getTypeModifier() + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) templateParameter) + ";");
		buffer
				.append(" model="
						+ StateFormatter.format(templateParameter.getModel()) + ";");
		try
		{
			Object id = templateParameter.getClass().getMethod("getID", null)
					.invoke(templateParameter, null);
			buffer.append(" ID=" + id + ";");
		}
		catch (Exception exception)
		{}
		return buffer.toString();
	}

	/**
	 * Relations get only the four common segments.
	 */
	public static String describe(ModelRelation modelRelation)
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(" code=" + modelRelation.getCodeName() + ";");
		buffer.append(" uml=" + modelRelation.getUmlName() + ";");
		buffer.append(" state=" + StateFormatter.format((CodeModelElement) modelRelation) + ";");
		buffer.append(" model=" + StateFormatter.format(modelRelation.getModel())
				+ ";");
		return buffer.toString();
	}
}
