/*
 * Story panel used while a sprint's stories are being managed; each time its detail panel changes,
 * it also records the opened detail on the sprint panel's context.
 */
package icons;

class ManageStoriesPanel extends SprintStoryPanel {

    final ManageStoryPane owner;

    ManageStoriesPanel(
            final ManageStoryPane that,
            final Project project,
            final Sprint sprint,
            final SprintPanel context) {
        super(project, sprint, context);
        owner = that;
    }

    @Override
    protected void setDetailPanel(final AbstractModelView shadow) {
        super.setDetailPanel(shadow);
        owner.container.getContext().setOpenedDetails(shadow);
    }
}
