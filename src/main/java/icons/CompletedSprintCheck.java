/*
 * Validation step that runs on a sprint marked completed. It first decides whether every user
 * story is confirmed. If not, it walks the project's sprints in sorted order to choose the state
 * the sprint falls back to, and adds one error message to the validation context.
 */
package icons;

/**
 * A completed sprint stays completed only when it has user stories and all of them are
 * confirmed (status 3); otherwise it goes back to working (1), or to planning (0) when an
 * earlier sprint is not completed either, with a message.
 */
final class CompletedSprintCheck implements ValidationAction {
    final Sprint sprint;
    final ValidationContext validation;
    final ModelRepository project;

    CompletedSprintCheck(Sprint sprint, ValidationContext validation, ModelRepository project) {
        this.sprint = sprint;
        this.validation = validation;
        this.project = project;
    }

    public void run() {
        boolean unconfirmed = false;
        UserStoryPackageList stories = sprint.getUserStories(false);
        // A missing or empty story list counts as unconfirmed, so a sprint without stories is
        // never left completed.
        if (stories == null || stories.metaModelElementCount() == 0) {
            unconfirmed = true;
        } else {
            for (UserStoryPackage pack : stories.getPackages()) {
                if (pack.getStatus() != 3) {
                    unconfirmed = true;
                    break;
                }
            }
        }
        if (!unconfirmed) {
            return;
        }
        // Without a sorted sprint list, the sprint is left as it is and no message is added.
        Sprint[] sprints = StoryUtils.getSortedSprintMembers(StoryUtils.getUeXcelerInfo(project.getModel(), false));
        if (sprints == null) {
            return;
        }
        for (Sprint item : sprints) {
            // The first sprint that is either this one or not completed decides. For example, with
            // sorted sprints S1 (completed), S2 (working) and this one, S2 stops the walk and this
            // sprint drops to planning. If every earlier sprint is completed, it goes back to
            // working.
            if (item == sprint || item.getState() != 2) {
                sprint.setState(item == sprint ? 1 : 0);
                validation.messages.add(new ValidationMessage(sprint, project, 2,
                        " cannot be CLOSED, because not all of its user stories are CONFIRMED.", null));
                return;
            }
        }
    }
}
