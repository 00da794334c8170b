/*
 * Runs with the iterators gathered by InspectorPanel.run and rebuilds the three sections in a
 * fixed order. It fills them, filters them by the host's current search text and attaches
 * listeners. Then it restores the pending selection or focus, lays out, restores the scroll
 * position, and finally sets ready and calls the hooks.
 */
package icons;

import java.util.Iterator;

class RefreshTask3 implements Runnable {
    final Iterator elements;
    final Iterator subDiagrams;
    final Iterator proxies;
    final InspectorPanel panel;

    RefreshTask3(InspectorPanel panel, Iterator elements, Iterator subDiagrams, Iterator proxies) {
        this.panel = panel;
        this.elements = elements;
        this.subDiagrams = subDiagrams;
        this.proxies = proxies;
    }

    public void run() {
        panel.firstSection.setValue((Object) elements);
        panel.secondSection.setValue((Object) subDiagrams);
        panel.thirdSection.setValue((Object) proxies);
        ItemFilter2 filter = ModelFactory.createFilter(panel.host.getServices().getSearchText());
        panel.firstSection.updateLayout(filter);
        panel.secondSection.updateLayout(filter);
        panel.thirdSection.updateLayout(filter);
        // Listeners are attached only after setValue, so they reach the newly created items.
        panel.attachListeners((NavigableContainer) panel.firstSection);
        panel.attachListeners((NavigableContainer) panel.secondSection);
        panel.attachListeners((NavigableContainer) panel.thirdSection);
        // A pending selection on the host wins; otherwise focusEdge gets the keep-selection flag,
        // which is then reset for the next refresh.
        if (!panel.host.applyPendingSelection())
            panel.firstSection.focusEdge(panel.refreshSelection);
        panel.refreshSelection = false;
        panel.invalidate();
        panel.validate();
        panel.repaint();
        panel.host.restoreScroll();
        // ready is set only after layout and scroll restore, so callers of isReady see a panel
        // that is already laid out.
        panel.ready = true;
        panel.afterRefresh();
        panel.afterLayout();
    }
}
