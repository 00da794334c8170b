/*
 * Node handler for user stories that, unless the node's status is 'D', checks the referencing
 * sprint's dates once, applies the node through the default process, keeps the story under the
 * model's info holder and refuses status 3 while any confirmation is unconfirmed. It ends by
 * queuing a ConfirmationCheck as a deferred action.
 */
package icons;

public class UserStoryConfirmation2 extends AbstractElementSetter {

    @Override
    public void process(TreeElement element, ModelRepository project, ValidationContext context) {
        //intercept created confirmation node
        if (element.getStatus() == 'D') {
            super.process(element, project, context);
            return;
        }

        UserStory userStory = (UserStory) element.getModelElement();

        //check 1: the Sprint referencing the user story
        Sprint sprint = (Sprint)ElementNamer.findElement(userStory, "Sprint", "userStories", true);
        if (sprint != null) {
            context.checkSprint(sprint);
        }

        // Saved before the default process, which may change the status, so it can be restored.
        int oldStatus = userStory.getStatus();

        super.process(element, project, context);

        // Make sure userstory is inside ueXcelerInfo
        UeXcelerInfo ueXcelerInfo = StoryUtils.getUeXcelerInfo(userStory.getModelRepository().getModel(), true);
        if (userStory.getParent() != ueXcelerInfo) {
            ueXcelerInfo.addChild(userStory);
        }

        //check if confirmed and no sub confirmation is not confirmed yet
        if (userStory.getStatus() == 3) {
            ConfirmationList confList = userStory.getOrCreateConfirmations(false);
            if (confList != null) {
                Confirmation confirmation[] = confList.toConfirmationArray();
                for (int i=0; i<confirmation.length; i++) {
                    Confirmation conf = confirmation[i];
                    if (! conf.getConfirmed()) {
                        // An old status of 3 is replaced by 2, since restoring 3 would keep the
                        // refused status; e.g. old status 1 goes back to 1.
                        if (oldStatus == 3)
                            userStory.setStatus(2);
                        else
                            userStory.setStatus(oldStatus);

                        context.messages.add(new ValidationMessage(userStory, project,
                                       2,
                                       " cannot be CONFIRMED, because not all its confirmations are CONFIRMED.", null));
                        // One unconfirmed confirmation is enough; the loop stops after the first
                        // message.
                        break;
                    }
                }
            }
        }

        //defer checking for consistency of use cases and sprints
        context.addDeferredCheck(new ConfirmationCheck(this, userStory, project, context));
    }

}
