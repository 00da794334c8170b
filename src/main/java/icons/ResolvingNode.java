/*
 * Handles an input event by pointing the owner at a target element and then always passing the
 * event on through dispatch. An event whose element name equals this node's name becomes the
 * target itself. Otherwise the target is looked up by this node's name among the event's ancestors
 * or descendants.
 */
package icons;

@SuppressWarnings("serial")
public class ResolvingNode extends Notifier
{

	private boolean searchAncestors;

	/**
	 * @param searchAncestor
	 *          true to find nearest ancestor matching the name, false to find
	 *          nearest descendant
	 */
	public ResolvingNode(ModelElement4 n, String name, boolean searchAncestor)
	{
		super(n, name);
		this.searchAncestors = searchAncestor;
	}

	@Override
	public boolean handle(InputEvent2 message)
	{
		boolean handled = false;
		// A direct name match takes the event itself as the target, with no lookup.
		if (message.getElementName().equals(getName()))
		{
			getOwner().setTarget(message);
			handled = true;
		}
		else
		{
			ModelElement4 source = getOwner().getTarget();
			// With a null name no lookup is done, so the owner's current target is set again and
			// the event still counts as handled unless that target is null.
			if (getName() != null)
			{
				if (searchAncestors)
				{
					source = ElementLookup2.findAncestor(getName(), message);
				}
				else
				{
					source = ElementLookup2.findDescendant(getName(), message);
				}
			}
			if (source != null)
			{
				getOwner().setTarget(source);
				handled = true;
			}
			else
			{
				ErrorLogger.log("clm ---------------------> name=" + getOwner().getElementName() + "; parent=" + getName());
			}
		}
		// Dispatch runs on every path, whether or not a target was found.
		dispatch(message);
		return handled;
	}
}
