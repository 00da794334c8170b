/*
 * Adapter that passes each card action to the pane's showStory with animation requested.
 */
package icons;

class CaseStoryPaneBridge implements ItemActionListener {
    final CaseStoryPane pane;

    CaseStoryPaneBridge(CaseStoryPane pane) {
        this.pane = pane;
    }

    public void onItemAction(UserStoryCard2 card) {
        pane.showStory(card, true);
    }
}
