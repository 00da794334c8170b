/*
 * Builds a panel with the owner's title at the top and the diagram item list in a borderless
 * scroll pane below it. It can save that list's selection and scroll position into a
 * BrowseSelectionState and restore them later. The selection is matched by item label, so it can
 * be found again after the items are rebuilt, as long as the labels stay the same.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Point;
import java.util.concurrent.ExecutorService;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The right part of a BrowseView: the view's title over a scrolling list of its diagrams.
 */
class LabeledDiagramPane extends JPanel {

	private final ItemList2 diagramsPane;

	private final JScrollPane scrollPane;

	LabeledDiagramPane(ItemProvider provider, DiagramElement3 element, ExecutorService executor, BrowseView owner) {
		super(new BorderLayout());
		setOpaque(false);
		JLabel title = new JLabel(owner.getTitle2());
		// The empty border adds BrowseView.GAP below the title only, spacing it from the list.
		title.setBorder(BorderFactory.createEmptyBorder(0, 0, BrowseView.GAP, 0));
		add(title, BorderLayout.NORTH);
		diagramsPane = new ItemList2(provider, element, executor, owner);
		scrollPane = new JScrollPane(diagramsPane);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		add(scrollPane, BorderLayout.CENTER);
	}

	public ItemList2 getDiagramsPane() {
		return diagramsPane;
	}

	/** Records the selected item and the scroll position in the state. */
	public void saveViewState(BrowseSelectionState state) {
		ImageBoxComponent selected = diagramsPane.getSelected();
		// With nothing selected a null label is saved, and restoreViewState then leaves the
		// selection alone.
		state.selectedLabel = selected == null ? null : selected.getLabel();
		state.viewPosition = scrollPane.getViewport().getViewPosition();
	}

	/** Selects the item that has the saved label again and scrolls back to the saved position. */
	public void restoreViewState(BrowseSelectionState state) {
		ImageBoxComponent[] items = diagramsPane.getItems();
		if (state.selectedLabel != null && items != null) {
			// Only the first item whose label equals the saved one is selected; if none matches,
			// the selection stays as it is.
			for (ImageBoxComponent item : items) {
				if (state.selectedLabel.equals(item.getLabel())) {
					diagramsPane.selectItem(item, false, false);
					break;
				}
			}
		}
		if (state.viewPosition != null) {
			// The viewport is given a copy, so the state's own point is not shared with it.
			scrollPane.getViewport().setViewPosition(new Point(state.viewPosition));
		}
	}
}
