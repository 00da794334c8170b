/*
 * Holds four public string constants whose values are the labels for control flows, expansion
 * regions, sources and targets.
 */
package icons;

/////////////////////////////////////////////////////////////////////////////
public class ActivityLabels
{
	public static final String CONTROL_FLOW = "ControlFlow";
	public static final String EXPANSION_REGION = "ExpansionRegion";
	public static final String SOURCE = "Source";
	public static final String TARGET = "Target";
}
