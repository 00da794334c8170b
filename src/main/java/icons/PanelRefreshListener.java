/*
 * Re-enables the edit panel's rank up/down buttons after each rank edit, then forwards the edited
 * use case to the panel's controller, if one is set.
 */
package icons;

class PanelRefreshListener implements RefreshCallback {

    final UseCaseEditPanel m_panel;

    PanelRefreshListener(UseCaseEditPanel panel) {
        m_panel = panel;
    }

    public void onRefresh() {
        boolean enable2 = AppState.getInstance().isReady() && this.m_panel.m_target != null;
        // With four ranks, index 0 disables increase and index 3 disables decrease.
        this.m_panel.m_increase.setEnabled(enable2 && this.m_panel.m_rank.getSelectedIndex() > 0);
        this.m_panel.m_decrease.setEnabled(enable2 && this.m_panel.m_rank.getSelectedIndex() < this.m_panel.m_rank.getItemCount() - 1);

        if (this.m_panel.m_controller != null) {
            this.m_panel.m_controller.onRankChanged(this.m_panel.m_target);
        }
    }

}
