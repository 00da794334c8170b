/*
 * Deferred model fix for one user story, queued with the rule and XML context that triggered it.
 * It first makes sure the story has exactly one owner, counting the linked use cases plus an
 * optional UeXcelerInfo. Extra owners are unlinked, and a story with no owner is given one. It
 * then keeps only the first Sprint linking the story. When a single Sprint remains, it removes
 * story members that the Sprint does not list. Each correction adds a validation issue, except
 * adding a missing owner.
 */
package icons;

/**
 * Ensure the user story is owned by at most one parent - either a Use Case or a UeXcelerInfo
 */
class UserStoryOwnershipCheck implements ModelFix {

    final UserStory story;
    /**
     * XML context attached to every issue this check reports.
     */
    final XmlElement context;
    /**
     * Creating rule, stored for reference; the check itself never reads it.
     */
    final ConfirmationRule owner;

    UserStoryOwnershipCheck(ConfirmationRule owner, UserStory story, XmlElement context) {
        this.owner = owner;
        this.story = story;
        this.context = context;
    }

    public void checkOwnership(FixContext fc, ValidationResults results) {

        // A connected user story must either be connected to a Use Case or to a UeXcelerInfo, if
        // any

        ModelElement2[] ucs = ElementNamer.getElements(story, "UseCase", "userStories", true);
        UeXcelerInfo info = (UeXcelerInfo) ElementNamer.getElement(story, "UeXcelerInfo",
                "userStories", true);

        // For example, two use cases and an info give three owners. One use case and no info give
        // one owner, and nothing changes.
        int ownerCount = (ucs == null ? 0 : ucs.length);
        if (info != null)
            ownerCount++;

        // At least one use case is guaranteed here, because the info alone can contribute only one
        // owner. This is why indexing ucs[0] is reached only with a non-empty array.
        if (ownerCount > 1) {
            if (info != null) {
                // When use cases also own the story, the info always loses its link.
                info.getUserStories(true).removeMetaModelElement(story);
            }

            // Starting at 1 keeps the first use case. With three use cases, the links from the
            // second and third are removed.
            for (int i = 1; i < ucs.length; i++) {
                UseCase useCase = (UseCase) ucs[i];
                useCase.getUserStories(true).removeMetaModelElement(story);
            }

            results.addIssue(new ValidationIssue(story, results.getRuleSet(), 2,
                    " cannot be owned by two or more Use Cases." +
                        " Finally, it is moved into " + ucs[0].getNickname(), context));
        } else if (ownerCount == 0) {
            // A story with no owner is added to the owner found by StoryUtils, and no issue is
            // reported.
            StoryUtils.getInfoOwner(story).getUserStories( true ).addElement( story );
        }

        // Must belong to no more than one Sprint.

        ModelElement2[] sprints = ElementNamer.getElements(story, "Sprint", "userStories", true);

        // The first Sprint in the returned order is kept; the issue names it before the others are
        // unlinked.
        if (sprints != null && sprints.length > 1) {
            results.addIssue(new ValidationIssue(story, results.getRuleSet(), 2,
                    " cannot be referenced by two or more Sprints. Finally, it is moved into " +
                        sprints[0].getNickname(), context));

            for (int i = 1; i < sprints.length; i++) {
                Sprint sprint = (Sprint) sprints[i];
                sprint.getUserStories(true).removeMetaModelElement(story);

            }
        }
        // Membership is checked only when exactly one Sprint remains. After the step above, that
        // covers a story that had several Sprints.
        if (sprints != null && sprints.length == 1) {
            IconSet myMembers = story.getOrCreateMembers(false);
            Sprint thisSprint = (Sprint) sprints[0];
            IconSet sprintMembers = thisSprint.getMembers(false);

            if (myMembers != null && myMembers.metaModelElementCount() > 0) {
                StringBuffer sb = new StringBuffer();
                MetaModelElement[] mme = myMembers.toMetaModelElementArray();
                for (int i = 0; i < mme.length; i++) {
                    // A member is removed when the Sprint has no member set at all, or when the
                    // Sprint's set lacks it. Each removal also goes through
                    // StoryUtils.removeUserStory for that member.
                    if (sprintMembers == null || !sprintMembers.containsMetaModelElement(mme[i])) {
                        myMembers.removeMetaModelElement(mme[i]);
                        StoryUtils.removeUserStory(mme[i], story, thisSprint, null);
                        sb.append(mme[i].getNickname());
                        sb.append(", ");
                    }
                }
                if (sb.length() > 0) {
                    // Removes the trailing comma and space, so members A and B are reported as A,
                    // B.
                    sb.delete(sb.length() - 2, sb.length());
                    results.addIssue(new ValidationIssue(story, results.getRuleSet(), 2,
                            "'s members are not included in Sprint. Those members (" + sb.toString() +
                                ") are removed from this User Story", context));
                }
            }

        }
    }

}
