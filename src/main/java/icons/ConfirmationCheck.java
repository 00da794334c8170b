/*
 * Validation action, queued by UserStoryConfirmation2 as a deferred check, that repairs one user
 * story's ownership and sprint links. It cuts the story's owners down to the first use case when
 * several use cases, or a use case plus the info holder, hold it, and puts it back into its info
 * owner's members when nothing holds it. It then keeps only the first of several referencing
 * sprints, and with a single sprint removes story members that sprint does not hold. Each repair
 * adds a ValidationMessage to the validator's message log.
 */
package icons;

class ConfirmationCheck implements ValidationAction {
    final UserStoryConfirmation2 owner;
    final UserStory userStory;
    /**
     * The project passed to each ValidationMessage this action creates.
     */
    final ModelRepository context;
    final ValidationContext validator;

    ConfirmationCheck(UserStoryConfirmation2 owner, UserStory userStory, ModelRepository project, ValidationContext validator) {
        this.owner = owner;
        this.userStory = userStory;
        this.context = project;
        this.validator = validator;
    }

    public void run() {
        ModelElement2[] useCaseArr = ElementNamer.findElements(userStory, "UseCase", "userStories", true);
        UeXcelerInfo ueXcelerInfo = (UeXcelerInfo) ElementNamer.findElement(userStory,
                                      "UeXcelerInfo", "userStories", true);
        // Counts owners: each use case plus one for an info holder, so two use cases and an info
        // holder give 3.
        int count = useCaseArr == null ? 0 : useCaseArr.length;
        if (ueXcelerInfo != null) count++;
        // Because the info holder adds at most one, a count above one means useCaseArr holds at
        // least one element, so useCaseArr[0] can be kept as the owner.
        if (count > 1) {
            // clean up: keep it in first use case only
            if (ueXcelerInfo != null) {
                ueXcelerInfo.getOrCreateMembers(true).removeMetaModelElement(userStory);
            }
            // Starting at 1 leaves the story only in the first use case.
            for (int i=1; i<useCaseArr.length; ++i) {
                ((UseCase)useCaseArr[i]).getOrCreateUserStories(true).removeMetaModelElement(userStory);
            }
            ValidationMessage m = new ValidationMessage(userStory, context,
                                                        2,
                                                        " cannot be owned by two or more Use Cases. " +
                                                        "Finally, it is moved into " +
                                                        useCaseArr[0].getNickname(), null);
            validator.messages.add(m);
        } else if (count == 0) {
            // Add back into ueXcelerinfo
            StoryUtils.getInfoOwner(userStory).getOrCreateMembers(true).addMetaModelElement(userStory);
        }

        //check2: a user story can be referenced by one sprint only
        ModelElement2[] sprints = ElementNamer.findElements(userStory, "Sprint", "userStories", true);
        // A single sprint reference is fine; with several, the first is kept and the others drop
        // the story.
        if (sprints != null && sprints.length > 1) {
            ValidationMessage m = new ValidationMessage(userStory, context,
                                                        2, " cannot be referenced by two or more Sprints. " +
                                                        "Finally, it is moved into " +
                                                        sprints[0].getNickname(), null);
            validator.messages.add(m);
            for (int i = 1; i < sprints.length; ++i) {
                ((Sprint) sprints[i]).getUserStories(true).removeMetaModelElement(userStory);
            }
        }

        //check 3: if user story belongs to sprint, user story
        // can only contain members if they're referenced by the sprint
        if (sprints != null && sprints.length == 1) {
            IconSet usMemberList = userStory.getOrCreateMembers(false);
            IconSet sprintMembers = ((Sprint) sprints[0]).getMembers(false);

            // A null or empty member list leaves nothing to check.
            if (usMemberList != null && usMemberList.metaModelElementCount() > 0) {
                StringBuffer buffer = new StringBuffer();
                MetaModelElement[] usMemberArr = usMemberList.toMetaModelElementArray();
                for (int i=0; i<usMemberArr.length; i++) {
                    MetaModelElement metaModelElement = usMemberArr[i];
                    // With no sprint member list, every story member counts as missing and is
                    // removed.
                    if (sprintMembers == null ||
                        !sprintMembers.containsMetaModelElement(metaModelElement)) {
                        //remove the usMember
                        usMemberList.removeMetaModelElement(metaModelElement);
                        buffer.append(metaModelElement.getNickname());
                        buffer.append(", ");
                    }
                }
                if (buffer.length() > 0) {
                    // Trims the final ", " separator, so "A, B, " becomes "A, B".
                    buffer.delete(buffer.length() - 2, buffer.length());
                    ValidationMessage m = new ValidationMessage(userStory, context, 2,
                                                                "'s members are not included in Sprint. Those members (" +
                                                                buffer.toString() + ") are removed from this User Story",
                                                                null);
                    validator.messages.add(m);
                }
            }
        }
    }

}
