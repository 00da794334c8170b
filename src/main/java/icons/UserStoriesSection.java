/*
 * Writes a use case's user stories as a summary table followed by one detail block per story. Each
 * block starts with an anchor on the story id, which the summary's name links point at, then a
 * level-two heading, the details table, and level-three points, confirmation, steps, design and
 * category subsections, in that order.
 */
package icons;

public class UserStoriesSection extends ReportSection {
    public UserStoriesSection() {
        super(51);
    }

    @Override
    public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
        // A null story list writes nothing; both titles are looked up through Messages.
        UserStoryPackageList storyList = ((UseCase)element).getUserStories(false);
        if (storyList != null) {
            this.addUserStoryList(storyList.getPackages(),
                    Messages.getInstance().getString("User Stories Summary"),
                    Messages.getInstance().getString("User Stories Details"), document, context);
        }
    }

    public void addUserStoryList(UserStory[] stories, String summaryTitle, String detailsTitle,
                                 HtmlDocument document, ReportContext context) {
        // A null or empty array writes nothing, not even the headings.
        if (stories != null && stories.length > 0) {
            document.add(new HtmlParagraph());
            document.add(new HtmlHeading(summaryTitle));
            document.add(new UserStorySummaryTable(this, stories, context));
            document.add(new HtmlEmptyLine());
            document.add(new HtmlParagraph());
            document.add(new HtmlHeading(detailsTitle));
            int storyCount = stories.length;

            for(int i = 0; i < storyCount; ++i) {
                UserStory story = stories[i];
                // The anchor comes before the heading so the summary's '#' + id links land on this
                // story.
                document.add(HtmlLink.createAnchor(story.getId()));

                document.add(new HtmlHeading(HtmlEscaper.escape(story.getNickname()), "Category_Level2", 0));
                document.add(new UserStoryDetails(this, story, context));
                document.add(new HtmlEmptyLine());
                PointsSection.addSection(document, story, "Category_Level3", context);
                ConfirmationSection.addConfirmation(document, story, "Category_Level3", context);
                StepHelper.addStepsSection(document, story, "Category_Level3", context);
                // Design and category subsections are made fresh per story at Category_Level3 and
                // written for the story itself.
                String designTitle = Messages.getInstance().getString("Design");
                (new DesignSection(designTitle, "Category_Level3")).writeCategory(document, story, context);
                (new CategoryTable("Category_Level3")).writeCategory(document, story, context);
                document.add(new HtmlParagraph());
            }
        }

    }
}
