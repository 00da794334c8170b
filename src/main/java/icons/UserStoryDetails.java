/*
 * Builds a name/value PropertyTable for one user story with tags, description, status, sprint,
 * members and task pool rows in that order. The sprint row is added only when ElementNamer finds a
 * Sprint referencing the story through userStories, and shows that sprint's escaped nickname.
 */
package icons;

class UserStoryDetails extends PropertyTable {
    final UserStoriesSection parent;

    public UserStoryDetails(UserStoriesSection parent, UserStory story, ReportContext context) {
        super(context.labels.nameHeader,
                context.labels.valueHeader);
        this.parent = parent;
        this.addProperty(story, story.getModelPropertyByName("userStoryTags"), context);
        this.addProperty(story, story.getModelPropertyByName("description"), context);
        this.addProperty(story, story.getModelPropertyByName("status"), context);
        ModelElement2 sprint = ElementNamer.findReferencingElement(story, "Sprint", "userStories");
        if (sprint != null) {
            this.addValueRow(HtmlEscaper.escapeLabel("Sprint"), HtmlEscaper.escape(sprint.getNickname()), true);
        }

        this.addProperty(story, story.getModelPropertyByName("members"), context);
        this.addProperty(story, story.getModelPropertyByName("taskPoolName"),
                context);
    }
}
