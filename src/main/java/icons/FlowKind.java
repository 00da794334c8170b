/*
 * Three-way choice that FlowLookup.kindOf derives from an element's model type.
 */
package icons;

/**
 * Which flows of an element a report lists: none, the flows coming into it, or those going out.
 */
public enum FlowKind
{
	NONE, IN_FLOW, OUT_FLOW
}
