/*
 * Turns mouse drags on the list into drop positions. The first drag event builds a DragSession
 * from the current model and selection and adds its overlay and indicator to the list. Later drags
 * move the indicator to the hovered run and the overlay to the pointer. Release reports the
 * indicator's thickness to CardList.onDrop and then discards the session. Presses and other events
 * are ignored.
 */
package icons;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Area;
import java.util.ArrayList;

import javax.swing.DefaultListModel;

public class ListDragController implements MouseListener, MouseMotionListener {
    private CardList list;
    private DragSession session;

    public ListDragController(CardList list) {
        setList(list);
        list.addMouseListener(this);
        list.addMouseMotionListener(this);
    }

    public void setList(CardList list) {
        this.list = list;
    }

    public CardList getList() {
        return list;
    }

    /**
     * Swaps the list's child components only when the session actually changes, removing the old
     * overlay and indicator before adding the new ones, then repaints.
     */
    private void updateSession(DragSession session) {
        if (this.session != session) {
            CardList cardList = getList();
            if (this.session != null) {
                cardList.remove(this.session.indicator);
                cardList.remove(this.session.overlay);
            }
            this.session = session;
            if (session != null) {
                cardList.add(this.session.overlay);
                cardList.add(this.session.indicator);
            }
            cardList.repaint();
        }
    }

    private DragSession getSession() {
        return session;
    }

    public void mouseClicked(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
        DragSession session = getSession();
        if (session != null) {
            if (!session.blocked) {
                // The thickness carries the drop index set while dragging, or -1 when the pointer
                // was past every run.
                int index = session.indicator.getThickness();
                this.list.onDrop(index);
            }
            // Cleared even when blocked, so the next drag builds a fresh session.
            updateSession((DragSession)null);
        }
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mouseDragged(MouseEvent event) {
        DragSession session = getSession();
        if (session == null) {
            // A null result, which happens when no card is movable, leaves the session unset, so
            // the next drag event tries again.
            updateSession(buildSession(event));
        } else if (!session.blocked) {
            Point point = event.getPoint();
            int found = 0;
            for (SelectionRun run : (ArrayList<SelectionRun>)session.runs) {
                if (run.area.contains(point)) {
                    ListCard card = (ListCard)run.cells.get(0);
                    Rectangle bounds = (Rectangle)session.bounds.get(card);
                    // Example with cards 0 to 2 movable and unselected: the pointer on the right
                    // half of card 0 or the left half of card 1 falls in run 1. That gives
                    // thickness 1 and an indicator centered on card 1's left edge.
                    session.indicator.setThickness(run.index + run.cells.size() - 1);
                    session.indicator.setBounds(bounds.x - 10, bounds.y, 20, bounds.height);
                    found = 1;
                    break;
                }
            }
            // Outside all run areas the indicator moves to the right edge of the last movable cell
            // and the index becomes -1.
            if (found == 0 && !session.runs.isEmpty()) {
                SelectionRun run = (SelectionRun)session.runs.get(session.runs.size() - 1);
                ListCard card = (ListCard)run.cells.get(run.cells.size() - 1);
                Rectangle bounds = (Rectangle)session.bounds.get(card);
                session.indicator.setThickness(-1);
                session.indicator.setBounds(bounds.x + bounds.width - 10, bounds.y, 20, bounds.height);
                boolean atEnd = true;
            }
            session.overlay.moveTo(event);
        }
    }

    public void mouseMoved(MouseEvent event) {
    }

    /**
     * Gives each movable card a run covering its own left half plus the right half of the previous
     * movable card, so each hover region straddles a cell boundary; the last run also takes the
     * final right half. A press on a fixed card marks the session blocked, and null is returned
     * when no card is movable.
     */
    private DragSession buildSession(MouseEvent event) {
        DragSession session = new DragSession(this);
        CardList cardList = getList();
        DefaultListModel model = (DefaultListModel)cardList.getModel();
        SelectionRun run = null;
        Rectangle pending = null;
        for (int i = 0; i < model.getSize(); i++) {
            ListCard card = (ListCard)model.get(i);
            Rectangle cellBounds = cardList.getCellBounds(i, i);
            if (!card.isFixed()) {
                Rectangle leftHalf = new Rectangle(cellBounds.x, cellBounds.y, cellBounds.width / 2, cellBounds.height);
                Rectangle rightHalf = new Rectangle(cellBounds.x + cellBounds.width / 2, cellBounds.y, cellBounds.width / 2, cellBounds.height);
                session.bounds.put(card, cellBounds);
                run = new SelectionRun(this);
                session.runs.add(run);
                run.index = i;
                run.area = new Area(leftHalf);
                if (pending != null) {
                    run.area.add(new Area(pending));
                }
                run.cells.add(card);
                pending = rightHalf;
            } else if (cellBounds.contains(event.getPoint())) {
                session.blocked = true;
            }
        }
        if (run != null && pending != null) {
            run.area.add(new Area(pending));
        }
        if (!session.runs.isEmpty()) {
            SelectionRun head = (SelectionRun)session.runs.get(0);
            // Card 0 is checked on its own because the loop below starts at the second run.
            if (cardList.isSelectedIndex(0)) {
                ListCard card = (ListCard)model.elementAt(0);
                if (!card.isFixed()) {
                    Rectangle bounds = (Rectangle)session.bounds.get(card);
                    session.overlay.addCell(card, bounds, event);
                }
            }
            // The loop walks a copy because merged runs are removed from the live list. A run is
            // folded into the current head whenever the cell just before its index is selected.
            // Example: cards 0 to 2 movable with only card 0 selected: run 1 merges into run 0,
            // which then holds cards 0 and 1 and reports thickness 1.
            SelectionRun[] snapshot = (SelectionRun[])session.runs.toArray(new SelectionRun[session.runs.size()]);
            for (int i = 1; i < snapshot.length; i++) {
                SelectionRun next = snapshot[i];
                int nextIndex = next.index;
                boolean before = cardList.isSelectedIndex(nextIndex - 1);
                boolean current = cardList.isSelectedIndex(nextIndex);
                int merge;
                if (before && current) {
                    merge = 1;
                } else if (before && !current) {
                    merge = 1;
                } else if (!before && current) {
                    merge = 0;
                } else {
                    merge = 0;
                }
                if (merge != 0) {
                    head.index = Math.min(head.index, next.index);
                    head.area.add(next.area);
                    head.cells.addAll(next.cells);
                    session.runs.remove(next);
                } else {
                    head = next;
                }
                if (current) {
                    ListCard card = (ListCard)model.elementAt(nextIndex);
                    if (!card.isFixed()) {
                        Rectangle bounds = (Rectangle)session.bounds.get(card);
                        session.overlay.addCell(card, bounds, event);
                    }
                }
            }
            session.overlay.updateArea();
        } else {
            session = null;
        }
        return session;
    }
}
