/*
 * Notifier that attaches its owner to a parent. The parent is the owner's own owner element, or
 * the element its name finds in the input. A parent that is missing or not a ModelObject only logs
 * a warning. The input is dispatched in both cases.
 */
package icons;

public class ParentResolvingAction extends Notifier {
	
	public ParentResolvingAction(ModelElement4 anOwner, String anElementName) {
		super(anOwner, anElementName);
	}

	@Override
	public boolean handle(InputEvent2 input) {
		boolean result = false;
		ModelElement4 owningElement = getOwner().getOwnerElement();
		if (getName()!=null) {
			owningElement = ElementLookup2.find(getName(), input);
		}
		if (owningElement!=null && (owningElement instanceof ModelObject)) {
			getOwner().attachTo(owningElement);
			result = true;
		}
		else {
			ErrorLogger.warn("mlm---------------------> name=" + getOwner().getElementName() + "; parent=" + getName());
		}
		dispatch(input);
		return result;
	}

}
