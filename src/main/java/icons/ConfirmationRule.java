package icons;

import java.util.Collection;
import java.util.Map;

public class ConfirmationRule extends ValidationRule {

    private int confirmationState;

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement, RuleCollector collector,
                                  ResultCollection resultCollection, Collection ownedElements, Map classifiedElements) {
        return;
    }

    @Override
    public boolean isValidationSkipped(XmlElement xmlNode, ModelElement2 element, ValidationContext context,
                                               ValidationResults results) {
        // Records the status before validation so validateElement can restore it. This throws
        // ClassCastException if the element is not a UserStory.
        this.confirmationState = ((UserStory) element).getStatus();
        return super.isValidationSkipped(xmlNode, element, context, results);
    }

    @Override
    public void validateElement(XmlElement xmlNode, ModelElement2 element, ValidationContext context,
                                        ValidationResults results) {
        UserStory thisStory = (UserStory) element;
        // The second argument is passed as true on every call here.
        UeXcelerInfo info = StoryUtils.getUeXcelerInfo(thisStory.getModelRepository().getRootPackage(), true);

        // Move this user story to a UeXcelerInfo if the current parent is not it.
        if (thisStory.getParent() != info)
            info.addChild(thisStory);

        // Status 3 is the confirmed state named in the comment below. A story in any other status
        // skips the confirmation check.
        if (thisStory.getStatus() == 3) {

            // If this story is confirmed, all confirmation elements that this story has must be CONFIRMED also.

            Confirmations thisConfirmations = thisStory.getOrCreateConfirmations(false);
            if (thisConfirmations != null) {
                Confirmation[] c = thisConfirmations.toConfirmationArray();
                for (int i = 0; i < c.length; i++) {
                    if (!c[i].getConfirmed()) {
                        // fall back to the status captured before validation, or to 2 if that was confirmed as well
                        if (confirmationState == 3) {
                            thisStory.setStatus(2);
                        } else {
                            thisStory.setStatus(confirmationState);
                        }
                        results.addIssue(new ValidationIssue(thisStory, results.getRuleSet(),
                                2, " cannot be CONFIRMED, because not" +
                                    " all its confirmations are CONFIRMED.", xmlNode));
                        // One unconfirmed confirmation is enough: the status is reset and a single
                        // issue is reported, however many others fail.
                        break;
                    }
                }
            }
        }
        // The ownership check is queued through addDeferred instead of running inside
        // validateElement.
        results.fixes.addDeferred(new UserStoryOwnershipCheck(this, thisStory, xmlNode));

    }
}
