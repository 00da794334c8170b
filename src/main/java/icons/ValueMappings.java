package icons;

import java.util.Hashtable;
import java.util.Map;

/////////////////////////////////////////////////////////////////////////////
public class ValueMappings
{
	/**
	 * These match the names visibilityName returns, so the two visibility methods agree.
	 */
	private static final String ABSTRACT_KIND = "Abstract";
	private static final String COLLABORATION_KIND = "Collaboration";
	private static final String PRIVATE_KIND = "Private";
	private static final String NONE_KIND = "None";

	/**
	 * Each map goes from code or type to display name; the reverse direction goes through
	 * DocumentationFormatter.lookup on the same map.
	 */
	private static final Map stateNames;
	static
	{
		stateNames = new Hashtable();
		stateNames.put(new Integer(5), "Aborted");
		stateNames.put(new Integer(4), "Aborting");
		stateNames.put(new Integer(2), "Active");
		stateNames.put(new Integer(3), "Canceled");
		stateNames.put(new Integer(7), "Completed");
		stateNames.put(new Integer(6), "Completing");
		stateNames.put(new Integer(0), NONE_KIND);
		// This one name is lower case.
		stateNames.put(new Integer(1), "ready");
	}

	/**
	 * Not final, but assigned only in their static blocks.
	 */
	private static Map transitionConditions;
	static
	{
		transitionConditions = new Hashtable();
		transitionConditions.put(new Integer(2), "Default");
		transitionConditions.put(new Integer(1), "Expression");
		transitionConditions.put(new Integer(0), NONE_KIND);
	}

	private static Map taskLabels;
	static
	{
		taskLabels = new Hashtable();
		taskLabels.put("BPServiceTask", "Service Task");
		taskLabels.put("BPReceiveTask", "Receive Task");
		taskLabels.put("BPSendTask", "Send Task");
		taskLabels.put("BPUserTask", "User Task");
		taskLabels.put("BPScriptTask", "Script Task");
		taskLabels.put("BPManualTask", "Manual Task");
		taskLabels.put("BPReferenceTask", "Reference Task");
	}

	private static Map loopLabels;
	static
	{
		loopLabels = new Hashtable();
		loopLabels.put("BPLoopStandard", "Standard Loop");
		loopLabels.put("BPLoopMultiInstance", "Multi-Instance Loop");
	}

	private static Map flowDirections;
	static
	{
		flowDirections = new Hashtable();
		flowDirections.put(new Integer(3), "Both");
		flowDirections.put(new Integer(2), "From");
		flowDirections.put(new Integer(0), NONE_KIND);
		flowDirections.put(new Integer(1), "To");
	}

	// Translate the kind code into a kind name.
	///////////////////////////////////////////////////////////////////////////
	public static String visibilityName(int code)
	{
		String name = null;
		// Any code outside 1 to 3 reads as None. Example: visibilityName(7) gives None, and
		// visibilityCode("None") gives 0.
		switch (code)
		{
			case 1 :
				name = "Private";
				break;

			case 2 :
				name = "Abstract";
				break;

			case 3 :
				name = "Collaboration";
				break;

			default :
				name = NONE_KIND;
		}
		return name;
	}

	// Translate the kind name into a code.
	///////////////////////////////////////////////////////////////////////////
	public static int visibilityCode(String value)
	{
		int code = 0;
		// Matching is case-sensitive; null or unknown names give 0, the same as None.
		if (NONE_KIND.equals(value))
			code = 0;
		else if (PRIVATE_KIND.equals(value))
			code = 1;
		else if (ABSTRACT_KIND.equals(value))
			code = 2;
		else if (COLLABORATION_KIND.equals(value))
			code = 3;

		return code;
	}

	// Translate the state code into a state name.
	///////////////////////////////////////////////////////////////////////////
	public static String stateName(int code)
	{
		// An unlisted code gives null here, not None as visibilityName does.
		return (String) stateNames.get(new Integer(code));
	}

	// Translate the state name into a code.
	///////////////////////////////////////////////////////////////////////////
	public static int stateCode(String name)
	{
		Integer value = (Integer) DocumentationFormatter.lookup(stateNames, name);
		if (value != null)
			return value.intValue();
		// An unmatched name gives 0, which is the None entry in each of these maps.
		return 0;
	}

	// Translate the transition condition code into a transition condition name.
	///////////////////////////////////////////////////////////////////////////
	public static String transitionConditionName(int code)
	{
		return (String) transitionConditions.get(new Integer(code));
	}

	// Translate the transition condition name into a code.
	///////////////////////////////////////////////////////////////////////////
	public static int transitionConditionCode(String name)
	{
		Integer value = (Integer) DocumentationFormatter.lookup(transitionConditions, name);
		if (value != null)
			return value.intValue();
		return 0;
	}

	// Translate the direction code into a direction name.
	///////////////////////////////////////////////////////////////////////////
	public static String flowDirectionName(int code)
	{
		return (String) flowDirections.get(new Integer(code));
	}

	// Translate the direction name into a code.
	///////////////////////////////////////////////////////////////////////////
	public static int flowDirectionCode(String name)
	{
		Integer value = (Integer) DocumentationFormatter.lookup(flowDirections, name);
		if (value != null)
			return value.intValue();
		return 0;
	}

	// Translate the element type into a task type name.
	///////////////////////////////////////////////////////////////////////////
	public static String taskTypeName(ModelElement2 modelElement)
	{
		// A null element gives null, and so does a type with no label.
		if (modelElement != null)
			return taskLabel(modelElement.getModelType());
		return null;
	}

	// Translate the element type into a task type name.
	///////////////////////////////////////////////////////////////////////////
	private static String taskLabel(String modelType)
	{
		return (String) taskLabels.get(modelType);
	}

	// Translate the task type name into the element type.
	///////////////////////////////////////////////////////////////////////////
	public static String taskModelType(String label)
	{
		return (String) DocumentationFormatter.lookup(taskLabels, label);
	}

	// Translate the element type into a loop type name.
	///////////////////////////////////////////////////////////////////////////
	public static String loopTypeName(ModelElement2 modelElement)
	{
		if (modelElement != null)
			return loopLabel(modelElement.getModelType());
		return null;
	}

	// Translate the element type into a loop type name.
	///////////////////////////////////////////////////////////////////////////
	private static String loopLabel(String modelType)
	{
		return (String) loopLabels.get(modelType);
	}

	// Translate the loop type name into the element type.
	///////////////////////////////////////////////////////////////////////////
	public static String loopModelType(String label)
	{
		return (String) DocumentationFormatter.lookup(loopLabels, label);
	}

	// The labels of the property builders: task types and process types by typeLabel, loop
	// types and statuses by optionLabel.
	///////////////////////////////////////////////////////////////////////////
	public static String typeLabel(ModelElement2 taskType)
	{
		return taskTypeName(taskType);
	}

	public static String typeLabel(int processType)
	{
		return visibilityName(processType);
	}

	public static String optionLabel(ModelElement2 loopType)
	{
		return loopTypeName(loopType);
	}

	public static String optionLabel(int status)
	{
		return stateName(status);
	}
}
