/*
 * Drives drag and drop of the selected task cards on a task board. The first drag event paints the
 * source card into a glass-pane image and registers an Escape dispatcher. Every drag event after
 * that works out a drop action from the pointer position: MoveTask inside the task data area,
 * ChangeAssigne over the assignee side panel, or ChangeTaskPool over the task pool panel.
 * mouseReleased carries out the last computed action and always finishes with endDrag, which tears
 * the drag down. dropAction, dropTarget, dropSection, assigneeId and taskPoolTarget carry state
 * from the drag events to the release, and board.dragging marks whether a drag is running.
 */
package icons;

import com.vp.task.model.TWKAssignedTask;
import com.vp.task.model.TWKMilestoneLookup;
import com.vp.task.model.TWKTask;
import com.vp.task.model.TWKTaskManagerMassChangeAssigneeResult;
import com.vp.task.model.TWKTaskManagerMassChangeTaskPoolResult;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.text.View;

/**
 * Handle task drag & drop.
 */
class TaskDragHandler implements MouseListener, MouseMotionListener {
    /**
     * Card under the press that started the drag. It supplies the ghost image, and its parent
     * container is the only place searched for drop cards and sections.
     */
    private TaskCard dragSource;
    /**
     * Card that the moved tasks go in front of. It is null when the drop point has no card below
     * it, and then the reference task id sent with the move is null as well.
     */
    private TaskCard dropTarget;
    /**
     * Group card the drop lands in. Its group id becomes the schedule type for the move, and its
     * group order is passed to the local task data move.
     */
    private TaskGroupCard dropSection;
    /**
     * Milestone id given at construction. It is used only for the server-mode moveTasks call.
     */
    private Integer milestoneId;
    /**
     * User id of the assignee under the pointer. Each drag event clears it unless the action it
     * computed is ChangeAssigne.
     */
    private Integer assigneeId;
    /**
     * Kept so the failure dialog can name the assignee that some tasks could not be given to.
     */
    private AssigneeDropTarget assigneeTarget;
    /**
     * Recomputed on every drag event and read once on release. A release while it is Invalid
     * changes nothing.
     */
    private DropAction dropAction;
    /**
     * Package-visible so the Escape dispatcher can set it. Once it is set, mouseDragged ignores
     * the rest of the gesture, and only the next mousePressed clears it.
     */
    boolean dragCancelled;
    /**
     * At most one dispatcher stays registered. A new one replaces any old one, and endDrag removes
     * it.
     */
    private KeyEventDispatcher escapeListener;
    /**
     * Pool card that currently shows the drop icon. Each drag event compares it with its earlier
     * value, so the icon and status message change only when the pool under the pointer changes.
     */
    private TaskPoolCard taskPoolTarget;
    final TaskBoardPanel board;

    public TaskDragHandler(TaskBoardPanel board, TaskCard mouseDragSource, Integer milestoneId) {
        this.board = board;
        dragCancelled = false;
        this.dragSource = mouseDragSource;
        this.milestoneId = milestoneId;
    }

    // MouseMotionListener
    public void mouseDragged(MouseEvent e) {
        // After Escape, endDrag has already cleared board.dragging, so later drag events must not
        // start a new drag with the same press.
        if (dragCancelled) {
            return;
        }
        TaskDataCache cache = board.controller.getTaskData();
        TaskFrame frame = board.controller.getRootFrame();
        //  start drag mode
        if (!board.dragging) {
            // Runs only on the first event of a drag. The action starts as Invalid, so if no
            // target is ever found, the release does nothing.
            dropAction = DropAction.Invalid;
            // The ghost image is an ARGB snapshot the size of the card body, so the transparent
            // parts stay see-through over the frame.
            BufferedImage image = new BufferedImage(dragSource.body.getWidth(), dragSource.body.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics imageGraphics = image.getGraphics();
            // The border is taken off while painting so the image leaves it out. The finally block
            // puts it back even if paint throws.
            Border border = dragSource.body.getBorder();
            dragSource.body.setBorder(null);
            try {
                dragSource.body.paint(imageGraphics);
            } finally {
                dragSource.body.setBorder(border);
            }
            imageGraphics.dispose();
            // If the pressed card was not selected, it is selected first, because the release
            // moves the selected set and that set must hold the source. Dragging a card that is
            // already part of a multi-selection keeps the whole selection.
            if (!board.selectedCards.contains(dragSource)) {
                board.selectCard(dragSource);
            }
            // Putting the pane on the root frame lets the ghost and the drop indicator draw above
            // the board and the side panels.
            board.dragGlassPane = new DragGlassPane(image);
            frame.setGlassPane(board.dragGlassPane);
            board.dragGlassPane.setVisible(true);
            board.dragging = true;
            // Any old dispatcher is removed before the new one is added, so a single Escape press
            // never runs endDrag twice.
            if (escapeListener != null) {
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(escapeListener);
                escapeListener = null;
            }
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(escapeListener = new EscapeKeyDispatcher(this));
            if (board.serverMode) {
                dragSource.prepareDrag();
                dragSource.repaint();
            }
        }
        TaskPoolCard oldDropPool = taskPoolTarget;
        // Glass-pane coordinates are frame coordinates minus the frame insets. The same conversion
        // is used for every drop indicator below.
        Point p = javax.swing.SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), frame);
        p.translate(-frame.getInsets().left, -frame.getInsets().top);
        board.dragGlassPane.setPosition(p);

        // The same pointer is converted into the task data cache's coordinates. The contains test
        // then chooses between a drop on the board and a drop on the side panels.
        Point taskBoardPoint = javax.swing.SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), cache);
        taskBoardPoint.translate(-cache.getInsets().left, -cache.getInsets().top);
        if (cache.contains(taskBoardPoint)) {
            TaskCard dropCard;
            // Hit-testing is done in the source card's parent, so cards and sections only count as
            // targets if they share that container.
            Container parent = dragSource.getParent();
            Point p1 = SwingUtilities.convertPoint(cache, taskBoardPoint, parent);
            dropCard = findTaskCardAt(parent, p1);
            boolean foundTarget = false;
            if (dropCard != null) {
                // The card's top edge, in cache coordinates, decides whether the pointer is on its
                // upper or lower half. Example: a card 40 pixels high with the pointer 25 pixels
                // below its top gives 25 > 20, so the drop goes below the card, at y = card y +
                // 40.
                p1 = javax.swing.SwingUtilities.convertPoint(dropCard.getParent(), dropCard.getLocation(), cache);
                p1.translate(-cache.getInsets().left, -cache.getInsets().top);
                boolean top = true;
                if (taskBoardPoint.y - p1.y > dropCard.getHeight() / 2) {
                    top = false;
                }
                int y = dropCard.getY();
                if (!top) {
                    y += dropCard.getHeight();
                }
                // A locked card accepts a drop above it but never below it. When the pointer is on
                // the lower half of a locked card, no target is found.
                if (!dropCard.locked || top) {
                    // The indicator is a 1-pixel line that runs from the popup holder's x to the
                    // card's right edge. It is then converted into glass-pane coordinates and
                    // lifted one pixel so it sits on the card's edge.
                    Rectangle dropIndicator = new Rectangle(dropCard.popupHolder.getX(), y, dropCard.getWidth() - dropCard.popupHolder.getX(), 1);
                    p1 = javax.swing.SwingUtilities.convertPoint(dropCard.getParent(), dropIndicator.getLocation(), frame);
                    p1.translate(-frame.getInsets().left, -frame.getInsets().top - 1);
                    dropIndicator.setLocation(p1);
                    board.dragGlassPane.setDropIndicator(dropIndicator);
                    foundTarget = true;
                    dropAction = DropAction.MoveTask;
                    // A top-half drop goes in front of this card. A bottom-half drop goes in front
                    // of whatever card sits just below it, or after the last card if none does.
                    if (top) {
                        dropTarget = dropCard;
                    } else {
                        Point p2 = dropCard.getLocation();
                        p2.y += dropCard.getHeight();
                        dropTarget = findTaskCardAt(dropCard.getParent(), p2);
                    }
                    dropSection = board.findGroupOf(dropCard);
                }
            } else {
                // The pointer is not over any card, so a group header is tried instead. A drop
                // there goes to the start of that group.
                TaskGroupCard sectionCard;
                parent = dragSource.getParent();
                p1 = SwingUtilities.convertPoint(cache, taskBoardPoint, parent);
                sectionCard = findSectionAt(parent, p1);
                if (sectionCard != null) {
                    Point p2 = SwingUtilities.convertPoint(sectionCard.getParent(), sectionCard.getLocation(), cache);
                    p2.translate(-cache.getInsets().left, -cache.getInsets().top);
                    int y = sectionCard.getY() + sectionCard.getHeight();
                    // The indicator sits under the header, inset 27 pixels from its left. The
                    // target is the card found 10 pixels below and to the right of the header's
                    // bottom-left corner, or null when the group has no cards.
                    Rectangle dropIndicator = new Rectangle(sectionCard.getX() + 27, y, sectionCard.getWidth() - 27, 1);
                    p2 = SwingUtilities.convertPoint(sectionCard.getParent(), dropIndicator.getLocation(), frame);
                    p2.translate(-frame.getInsets().left, -frame.getInsets().top - 1);
                    dropIndicator.setLocation(p2);
                    board.dragGlassPane.setDropIndicator(dropIndicator);
                    foundTarget = true;
                    dropAction = DropAction.MoveTask;
                    dropTarget = findTaskCardAt(dragSource.getParent(),
                            new Point(sectionCard.getX() + 10, sectionCard.getY() + sectionCard.getHeight() + 10));
                    dropSection = sectionCard;
                }
            }
            // The pointer is over neither a card nor a header, so the action becomes Invalid and
            // the indicator is hidden.
            if (!foundTarget) {
                dropAction = DropAction.Invalid;
                board.dragGlassPane.setDropIndicator((Rectangle) null);
            }
        } else {
            // Outside the task area there is no indicator; the side panels decide the action
            // instead.
            board.dragGlassPane.setDropIndicator((Rectangle) null);
            // Side-panel drops are turned off while the milestone-tasks view shows a selected
            // milestone whose status is 2.
            boolean enabled = true;
            if (cache.getOperation() == TaskOperation.MilestoneTasks &&
                    cache.getSelectedMilestone() != null &&
                    cache.getSelectedMilestone().getStatus() == 2) {
                enabled = false;
            }
            // firstly we want to know if the mouse is on the assignee panel
            //  Assignee panel
            if (enabled) {
                // The assignee panel is tested first. The task pool panel is tested only when the
                // pointer is not inside the assignee panel.
                JPanel assigneePanel = board.controller.getSidePanels().getAssigneePanel();
                Point assigneePos = javax.swing.SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), assigneePanel);
                assigneePos.translate(-assigneePanel.getInsets().left, -assigneePanel.getInsets().top);
                // Resetting here means a ChangeAssigne or ChangeTaskPool action from an earlier
                // event never survives. Only a valid target under the current pointer sets a
                // side-panel action.
                dropAction = DropAction.Invalid;
                if (assigneePanel.contains(assigneePos)) {
                    // findComponentAt returns the deepest component, so an AssigneeDropTarget
                    // nested inside the panel is found.
                    Component over = assigneePanel.findComponentAt(assigneePos);
                    if (over instanceof AssigneeDropTarget) {
                        Integer userId = ((AssigneeDropTarget)over).getAssigneeId();
                        if (userId != null) {
                            dropAction = DropAction.ChangeAssigne;
                            assigneeId = userId;
                            assigneeTarget = (AssigneeDropTarget) over;
                            // The status text uses the plural for more than one card. With 3
                            // selected it reads "Assign 3 selected tasks to " plus the name; with
                            // 1 it says "task".
                            String message = "Assign " + board.selectedCards.size() + " selected task" +
                                    (board.selectedCards.size() > 1 ? "s" : "") + " to " +
                                    ((AssigneeDropTarget) over).getAssigneeName();
                            board.controller.getTaskData().setStatusMessage(message);
                        }
                    }
                } else {
                    JPanel taskPoolPanel = board.controller.getSidePanels().getTaskPoolPanel();
                    Point taskPoolPos = javax.swing.SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), taskPoolPanel);
                    taskPoolPos.translate(-taskPoolPanel.getInsets().left, -taskPoolPanel.getInsets().top);
                    if (taskPoolPanel.contains(taskPoolPos)) {
                        // getComponentAt returns only a direct child of the pool panel, so a pool
                        // card counts only when it is an immediate child.
                        Component over = taskPoolPanel.getComponentAt(taskPoolPos);
                        if (over instanceof TaskPoolCard) {
                            TaskPoolCard card = (TaskPoolCard) over;
                            // The pool id must be an Integer that the controller can resolve to a
                            // pool; otherwise the action stays Invalid.
                            Object poolIdObj = card.getPoolId();
                            if (poolIdObj instanceof Integer) {
                                Integer poolId = (Integer) poolIdObj;
                                TWKMilestoneLookup pool = board.controller.getTaskPool(poolId.intValue());
                                if (pool != null) {
                                    dropAction = DropAction.ChangeTaskPool;
                                    taskPoolTarget = card;
                                    // The drop icon and status message are set only when the
                                    // pointer reaches a different pool, not again on every move
                                    // within the same card.
                                    if (oldDropPool != taskPoolTarget) {
                                        taskPoolTarget.setDropIcon(IconLoader.load("icons/teamworkserver/TaskManager/task_pool_drop.png"));
                                        String message = "Move " + board.selectedCards.size() + " selected task" +
                                                (board.selectedCards.size() > 1 ? "s" : "") + " to " +
                                                taskPoolTarget.getPoolName();
                                        board.controller.getTaskData().setStatusMessage(message);
                                    }
                                }
                            }
                        }
                    } else {
                        dropAction = DropAction.Invalid;
                    }
                }
            } else {
                dropAction = DropAction.Invalid;
            }
        }
        // Targets that do not match the final action are cleared, so the release never acts on an
        // assignee or pool the pointer has left.
        if (dropAction != DropAction.ChangeAssigne) {
            assigneeId = null;
        }
        if (dropAction != DropAction.ChangeTaskPool) {
            taskPoolTarget = null;
        }
        // The board is redrawn for board moves and Invalid actions. Side-panel actions leave the
        // board's picture alone.
        if (dropAction != DropAction.ChangeAssigne && dropAction != DropAction.ChangeTaskPool) {
            board.refreshBoard();
        }
        // The old pool card loses its drop icon when the pointer leaves it or moves onto another
        // pool.
        if (oldDropPool != null && oldDropPool != taskPoolTarget) {
            oldDropPool.setDropIcon((Icon)null);
        }
    }

    /**
     * Walks up from the deepest component at p through its parents and returns the first TaskCard
     * found. It returns null if p hits nothing or no card is among the ancestors.
     */
    private TaskCard findTaskCardAt(Container parent, Point p) {
        Component c = parent.findComponentAt(p);
        while (c != null) {
            if (c instanceof TaskCard) {
                return (TaskCard) c;
            }
            c = c.getParent();
        }
        return null;
    }
    
    /**
     * Same parent walk as findTaskCardAt, but it looks for the enclosing TaskGroupCard instead.
     */
    private TaskGroupCard findSectionAt(Container parent, Point p) {
        Component c = parent.findComponentAt(p);
        while (c != null) {
            if (c instanceof TaskGroupCard) {
                return (TaskGroupCard) c;
            }
            c = c.getParent();
        }
        return null;
    }

    //  MouseMotionListener
    public void mouseMoved(MouseEvent e) {
        forwardMouseEvent(e);
    }

    // MouseListener
    public void mouseClicked(MouseEvent e) {
        forwardMouseEvent(e);
    }

    public void mousePressed(MouseEvent e) {
        // A new press clears the Escape flag so this press can start a fresh drag.
        dragCancelled = false;
        forwardMouseEvent(e);
    }

    public void mouseReleased(MouseEvent e) {
        // Only a drag that actually started is acted on. The finally block runs endDrag even when
        // a check below rejects the move and returns early.
        if (board.dragging) {
            try {
            if (dropAction != DropAction.Invalid) {
                // assumed, that move all selected tasks to current drop position
                TaskCard cardsList[] = board.selectedCards.toArray(new TaskCard[board.selectedCards.size()]);
                Arrays.sort(cardsList, new GridOrderComparator((GridBagLayout) board.getLayout()));
                int movedTaskIds[] = new int[cardsList.length];
                for (int i = 0; i < cardsList.length; i++) {
                    movedTaskIds[i] = cardsList[i].getTask().getId();
                }
                // Dropping a single card onto its own position does nothing. With several cards
                // selected, the move goes ahead even if the target is the source.
                if (dropAction == DropAction.MoveTask &&
                        (dragSource != dropTarget || board.selectedCards.size() > 1)) {
                    // refTaskId is null when the drop is after the last card. scheduleType is the
                    // group id of the section being dropped into, or null when there is no
                    // section.
                    TWKTask refTask = dropTarget == null ? null : dropTarget.getTask();
                    Integer refTaskId = refTask == null ? null : refTask.getId();
                    Long scheduleType = dropSection == null ? null : dropSection.getGroupId();
                    // In server mode the board is rearranged locally before the service call. A
                    // ServiceException is logged and shown, but the local rearrangement stays in
                    // place.
                    if (board.serverMode) {
                        board.moveSelectedTasks(cardsList, dropTarget, dropSection);
                        try {
                            board.controller.getTaskService().moveTasks(milestoneId, movedTaskIds, refTaskId);
                        } catch (ServiceException ex) {
                            ErrorLogger.log(ex);
                            Dialogs.showMessage(board, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
                        }
                    } else {
                        boolean parentChanged = false;
                        // In the project view, a drop into a section whose group id differs from
                        // the first sorted card's milestone id counts as a parent change. Example:
                        // first card in milestone 5 dropped into group 7 gives parentChanged =
                        // true. Only the first card is compared.
                        if (board.controller.getTaskData().getOperation() == TaskOperation.ProjectTasks && scheduleType != null) {
                            parentChanged = (cardsList[0].getTask().getMilestoneId() != scheduleType.intValue());
                            if (parentChanged) {
                                // When the parent changes, every subtask must have its parent task
                                // among the moved cards. Otherwise a message is shown and the
                                // method returns with nothing moved, and the release is not
                                // forwarded.
                                for (TaskCard card : cardsList) {
                                    TWKTask t = card.getTask();
                                    // if the task is sub task, need to check the parent task is included the move or not
                                    if (t.isSubTask()) {
                                        boolean movingSubTask = false;
                                        for (TaskCard card1 : cardsList) {
                                            if (card1.getTask().getId() == t.getParentTaskId().intValue()) {
                                                //The parent task will be included in the move
                                                movingSubTask = true;
                                                break;
                                            }
                                        }
                                        if (!movingSubTask) {
                                            Dialogs.showMessage(board, "Sub task \"" + t.getSubject() + "\" is not allowed to move.", "Change task pool", JOptionPane.ERROR_MESSAGE);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // The board cards move first, then the task data gets the same move. A
                        // drop outside any section passes group order 0.
                        board.moveSelectedTasks(cardsList, dropTarget, dropSection);
                        board.controller.getTaskData().moveTasks(movedTaskIds, refTaskId, scheduleType,
                                dropSection == null ? 0 : dropSection.getGroupOrder(), parentChanged);
                        // In the member view, a section drop also sets the schedule type on every
                        // selected task. This cast requires each selected card to hold a
                        // TWKAssignedTask.
                        if (board.controller.getTaskData().getOperation() == TaskOperation.MemberTasks &&
                                scheduleType != null) {
                            for (TaskCard card : board.selectedCards) {
                                ((TWKAssignedTask) card.getTask()).setScheduleType(scheduleType.shortValue());
                            }
                            // If the source is a leaf task, the task pool is refreshed later on
                            // the event thread and the source card is expanded. Otherwise every
                            // selected card is reset.
                            boolean newTask = board.controller.getTaskData().isLeafTask(dragSource.getTask().getId());
                            if (newTask) {
                                SwingUtilities.invokeLater(new RefreshTaskPoolTask(this));
                                dragSource.expand();
                            } else {
                                for (TaskCard card : board.selectedCards) {
                                    card.reset();
                                }
                            }
                            // The rollover icons depend on the group: group id 1 gets the new-task
                            // popup icon, and any other id gets the normal one. The popup holder's
                            // component must be a PopupButton.
                            for (TaskCard card : board.selectedCards) {
                                PopupButton button = (PopupButton) card.popupHolder.getComponent();
                                if (scheduleType.longValue() == 1L) {
                                    button.setRolloverIcon(IconLoader.load("icons/teamworkserver/TaskManager/task_list_new_task_popup_button.png"));
                                    button.setRolloverSelectedIcon(IconLoader.load("icons/teamworkserver/TaskManager/task_list_new_task_popup_button.png"));
                                } else {
                                    button.setRolloverIcon(IconLoader.load("icons/teamworkserver/TaskManager/task_list_popup_button.png"));
                                    button.setRolloverSelectedIcon(IconLoader.load("icons/teamworkserver/TaskManager/task_list_popup_button.png"));
                                }
                            }
                        }
                    }
                } else if (dropAction == DropAction.ChangeAssigne && assigneeId != null) {
                    //  Change assignee
                    //  firstly check if there is a task that cannot change assignee
                    boolean canChange = false;
                    // The change goes ahead as soon as any selected task has status 3 or 2, or is
                    // not already assigned to the target. Example: if every task is already
                    // assigned to assigneeId and none has status 2 or 3, the drop does nothing.
                    for (TaskCard card : cardsList) {
                        TWKTask t = card.getTask();
                        short statu = t.getStatus();

                        if (statu == 3 || statu == 2) {
                            canChange = true;
                            break;
                        }
                        if (t.getAssignTo() == null || !card.getTask().getAssignTo().equals(assigneeId)) {
                            canChange = true;
                            break;
                        }
                    }
                    if (canChange) {
                        try {
                            // A single leaf task goes through the task editor model, which picks
                            // its method by lock state. Any other selection goes through the
                            // service's mass change.
                            if (movedTaskIds.length == 1 && board.controller.getTaskData().isLeafTask(movedTaskIds[0])) {
                                TaskEditorModel model = board.controller.getTaskData().getTaskEditor();

                                //  we need to check the task is locked or not
                                if (TaskStatusUtil.isLocked(model.getTask().getBasicInfo().getStatus(), true)) {
                                    //  locked, using special method here
                                    model.setAssignee(assigneeId);
                                } else {
                                    //  not locked, using legacy method here
                                    model.setAssigneeDirect(assigneeId);
                                }
                            } else {
                                // A null result changes nothing and shows nothing. Otherwise
                                // failedList starts with every dragged task, and each task the
                                // service reports as successful is removed from it.
                                TWKTaskManagerMassChangeAssigneeResult result =
                                        board.controller.getTaskService().changeAssignee(movedTaskIds, assigneeId.intValue());
                                if (result != null) {
                                    int succTaskIds[] = result.getSuccessTaskIds();
                                    List<TWKTask> failedList = new ArrayList<TWKTask>();
                                    //  put all tasks selected into list
                                    for (TaskCard card : cardsList) {
                                        failedList.add(card.getTask());
                                    }
                                    //  skipped when no change is made
                                    if (succTaskIds != null && succTaskIds.length > 0) {
                                        boolean refreshBoard = false;
                                        //  changed task assignee in the basic table
                                        for (Component cmp : board.getCards()) {
                                            if (cmp instanceof TaskCard) {
                                                TaskCard card = (TaskCard) cmp;
                                                TWKTask t = card.getTask();
                                                if (t != null) {
                                                    for (int i = 0; i < succTaskIds.length; i++) {
                                                        if (t.getId() == succTaskIds[i]) {
                                                            if (!TaskStatusUtil.isLocked(t.getStatus(), true)) {
                                                                t.setAssignTo(assigneeId);
                                                            }
                                                            card.refresh(t, board.controller);

                                                            // When an assigned task goes to someone other than
                                                            // the current user, its card is updated, and the
                                                            // layout and board are refreshed once after the
                                                            // loop.
                                                            if (t instanceof TWKAssignedTask) {
                                                                if (assigneeId.intValue() != board.controller.getTaskData().getCurrentUserId()) {
                                                                    card.updateAssignedTask(board);
                                                                    refreshBoard = true;
                                                                }
                                                            }
                                                            failedList.remove(t);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (refreshBoard) {
                                            board.refreshLayout();
                                            board.refreshBoard();
                                        }
                                    }
                                    //  alert user when failed
                                    if (!failedList.isEmpty()) {
                                        //  some tasks failed to change the assignee
                                        StringBuffer message = new StringBuffer("Cannot change assignee for the following task" +
                                                (failedList.size() > 1 ? "s" : "") + " due to \"" +
                                                assigneeTarget.getAssigneeName() +
                                                "\" is not accessible the task's project." + '\n');
                                        // The dialog lists the subject of each task that is still
                                        // in failedList, one per line, after a header naming the
                                        // target assignee.
                                        for (TWKTask t : failedList) {
                                            message.append(t.getSubject()).append('\n');
                                        }
                                        Dialogs.showMessage(board, message.toString(),
                                                "Change assignee", JOptionPane.ERROR_MESSAGE);
                                    }
                                }
                            }
                        } catch(ServiceException ex) {
                            // Service failures here are only logged; the user sees no dialog.
                            ErrorLogger.log(ex);
                        }
                    }
                } else if (dropAction == DropAction.ChangeTaskPool && taskPoolTarget != null) {
                    // Change task pool
                    Object obj = taskPoolTarget.getPoolId();
                    // The pool is looked up again on release, because the check made during the
                    // drag may be out of date. A missing pool, or one with status 2 (reported as
                    // closed), aborts the drop with a message.
                    if (obj instanceof Integer) {
                        Integer newTaskPoolId = (Integer) obj;
                        TWKMilestoneLookup newTaskPool = board.controller.getTaskPool(newTaskPoolId.intValue());
                        if (newTaskPool == null) {
                            Dialogs.showMessage(board, "Task pool \"" + newTaskPoolId + "\" not found.", "Change task pool", JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        if (newTaskPool.getStatus() == 2) {
                            Dialogs.showMessage(board, "Task pool \"" + newTaskPool.getName() + "\" is already closed.", "Change task pool", JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        // The target pool's status is kept so moved tasks can be marked as changed
                        // against it.
                        short milestoneStatus = newTaskPool.getStatus();

                        // Every check runs before any change is made. A subtask whose parent is
                        // not being moved, or a non-subtask already in the target pool, aborts the
                        // whole drop.
                        for (TaskCard card : cardsList) {
                            TWKTask t = card.getTask();
                            if (t != null) {
                                if (t.isSubTask()) {
                                    // if the task is sub task, need to check the parent task is included the move or not
                                    boolean movingSubTask = false;
                                    for (TaskCard cardp : cardsList) {
                                        if (cardp.getTask().getId() == t.getParentTaskId().intValue()) {
                                            //The parent task will be included in the move
                                            movingSubTask = true;
                                            break;
                                        }
                                    }
                                    if (!movingSubTask) {
                                        Dialogs.showMessage(board, "Sub task \"" + t.getSubject() + "\" is not allowed to move.", "Change task pool", JOptionPane.ERROR_MESSAGE);
                                        return;
                                    }
                                } else {
                                    if (t.getMilestoneId() == newTaskPoolId.intValue()) {
                                        Dialogs.showMessage(board, "Task \"" + t.getSubject() + "\" is already inside task pool \"" + newTaskPool.getName() + "\".", "Change task pool", JOptionPane.ERROR_MESSAGE);
                                        return;
                                    }
                                }
                            }
                        }
                        // This map is keyed by autoboxed task id. applyTaskPoolChange uses it to
                        // copy moved tasks and to name tasks that the service result does not
                        // name.
                        Map tasksById = new HashMap();
                        for (TaskCard card : board.selectedCards) {
                            TWKTask t = card.getTask();
                            if (t != null) {
                                tasksById.put(t.getId(), t);
                            }
                        }
                        // The first attempt passes conflict type 0. The conflict dialog may then
                        // call again with 2 for Confirm or 1 for Ignore.
                        applyTaskPoolChange(movedTaskIds, newTaskPoolId, milestoneStatus, tasksById, (short) 0);
                    }
                }
            }
            } finally {
                endDrag();
            }
        }
        // The release is forwarded only while the source component is still on screen, since the
        // drop may have removed or rebuilt it.
        if (e.getComponent().isShowing()) {
            forwardMouseEvent(e);
        }
    }

    /**
     * A single leaf task moves through the task editor model. Anything else goes to
     * moveTasksToPool with handleConflictType, which is 0 on the first call, 2 after Confirm and 1
     * after Ignore.
     */
    private void applyTaskPoolChange(final int movedTaskIds[], final Integer newTaskPoolId, final short milestoneStatus, final Map tasksById, short handleConflictType) {
        if (movedTaskIds.length == 1 && board.controller.getTaskData().isLeafTask(movedTaskIds[0])) {
            TaskEditorModel model = board.controller.getTaskData().getTaskEditor();
            model.moveTaskPool(board.controller.getProjectId(), newTaskPoolId);
        } else {
            try {
                TWKTaskManagerMassChangeTaskPoolResult result =
                    board.controller.getTaskService().moveTasksToPool(
                            board.controller.getProjectId(), newTaskPoolId.intValue(), movedTaskIds, handleConflictType);
                if (result != null) {
                    // A non-null success list means the move took place. Each moved task found in
                    // tasksById is copied, given the new pool's id and name, marked changed
                    // against the pool status and handed to the controller. Ids missing from the
                    // map are skipped.
                    int succTaskIds[] = result.getSuccessTaskIds();
                    if (succTaskIds != null) {
                        for (int taskId : succTaskIds) {
                            TWKTask oldTask = (TWKTask) tasksById.get(taskId);
                            if (oldTask == null) {
                                continue;
                            }
                            TWKTask newTaskState = new TWKTask(oldTask);
                            newTaskState.setMilestoneId(newTaskPoolId);
                            newTaskState.setMilestoneName(board.controller.getTaskPool(newTaskPoolId.intValue()).getName());
                            TaskStatusUtil.markChanged(milestoneStatus, new TWKTask[] {newTaskState});
                            board.controller.updateTask(newTaskState);
                        }
                        // Subtasks returned by the service are updated in the same way. A returned
                        // order is applied later through invokeLater, after the revalidate has
                        // been queued; it is applied only when subtasks were returned.
                        TWKTask[] subTasks = result.getSubTasks();
                        if (subTasks != null) {
                            for (TWKTask newTaskState : subTasks) {
                                newTaskState.setMilestoneId(newTaskPoolId);
                                newTaskState.setMilestoneName(board.controller.getTaskPool(newTaskPoolId.intValue()).getName());
                                TaskStatusUtil.markChanged(milestoneStatus, new TWKTask[] {newTaskState});
                                board.controller.updateTask(newTaskState);
                            }

                            if (result.getOrder() != null) {
                                board.revalidate();
                                SwingUtilities.invokeLater(new ApplyTaskOrderTask(this, result));
                            }
                        }

                        board.revalidate();
                        board.refreshBoard();
                    } else {
                        StringBuffer resultMessage = new StringBuffer();
                        Map taskNames = result.getTaskNames();
                        int assigneeLossTaskIds[] = result.getLossAssigneeTaskIds();
                        for (int i = 0; i < assigneeLossTaskIds.length; i++) {
                            if (i == 0) {
                                resultMessage.append("<b>The assignee of the following task(s) will be cleared:</b>" + "<br/>");
                            }
                            String taskName;
                            if (taskNames.containsKey(assigneeLossTaskIds[i])) {
                                taskName = (String) taskNames.get(assigneeLossTaskIds[i]);
                            } else {
                                TWKTask task = (TWKTask) tasksById.get(assigneeLossTaskIds[i]);
                                taskName = task.getSubject();
                            }
                            resultMessage.append(taskName + "<br/>");
                        }
                        int verifierLossTaskIds[] = result.getLossVeriferTaskIds();
                        for (int i = 0; i < verifierLossTaskIds.length; i++) {
                            if (i == 0) {
                                if (resultMessage.length() > 0) {
                                    resultMessage.append("<br/>");
                                }
                                resultMessage.append("<b>The verifier of the following task(s) will be cleared:</b>" + "<br/>");
                            }
                            String taskName;
                            if (taskNames.containsKey(verifierLossTaskIds[i])) {
                                taskName = (String) taskNames.get(verifierLossTaskIds[i]);
                            } else {
                                TWKTask task = (TWKTask) tasksById.get(verifierLossTaskIds[i]);
                                taskName = task.getSubject();
                            }
                            resultMessage.append(taskName + "<br/>");
                        }
                        int followerLossTaskIds[] = result.getLossFollowerTaskIds();
                        for (int i = 0; i < followerLossTaskIds.length; i++) {
                            if (i == 0) {
                                if (resultMessage.length() > 0) {
                                    resultMessage.append("<br/>");
                                }
                                resultMessage.append("<b>The follower of the following task(s) will be cleared:</b>" + "<br/>");
                            }
                            String taskName;
                            if (taskNames.containsKey(followerLossTaskIds[i])) {
                                taskName = (String) taskNames.get(followerLossTaskIds[i]);
                            } else {
                                TWKTask task = (TWKTask) tasksById.get(followerLossTaskIds[i]);
                                taskName = task.getSubject();
                            }
                            resultMessage.append(taskName + "<br/>");
                        }
                        JLabel resultMessageLabel = new JLabel("<html>" + resultMessage.toString() + "</html>");

                        // wrap the message to at most 600 pixels wide
                        try {
                            // Swing keeps a label's HTML view in the "html" client property.
                            // Giving it a width of min(preferred width, 600) and an unbounded
                            // height makes it wrap, and its preferred spans then size the label.
                            // Example: preferred width 900 wraps at 600, while 400 stays at 400.
                            View view = (View)resultMessageLabel.getClientProperty("html");
                            if (view != null) {
                                view.setSize(Math.min(resultMessageLabel.getPreferredSize().width, 600), Integer.MAX_VALUE);
                                float spanx, spany;
                                spanx = view.getPreferredSpan(View.X_AXIS);
                                spany = view.getPreferredSpan(View.Y_AXIS);
                                resultMessageLabel.setPreferredSize(new Dimension((int)Math.ceil(spanx), (int)Math.ceil(spany)));
                            }
                        } catch (Exception ex) {
                            // If sizing fails, the error is logged and the label keeps its default
                            // unwrapped size.
                            ErrorLogger.log(ex);
                        }
                        // The option indexes are 0 Confirm, 1 Ignore and 2 Cancel. Confirm and
                        // Ignore retry through recursion with conflict types 2 and 1. Cancel or
                        // closing the dialog leaves every task unchanged.
                        int option = Dialogs.showOptions(board, resultMessageLabel, "Tasifier", JOptionPane.YES_NO_CANCEL_OPTION,
                            JOptionPane.QUESTION_MESSAGE, null, new String[] {"Confirm", "Ignore problem tasks(s)", "Cancel"}, "Cancel");
                        if (option == 0) {
                            //Confirm
                            applyTaskPoolChange(movedTaskIds, newTaskPoolId, milestoneStatus, tasksById, (short) 2);
                        } else if (option == 1) {
                            //Ignore
                            applyTaskPoolChange(movedTaskIds, newTaskPoolId, milestoneStatus, tasksById, (short) 1);
                        }

                    }
                }
            } catch (ServiceException ex) {
                // A service failure is only logged. No board change or dialog follows.
                ErrorLogger.log(ex);
            }
        }
    }
    /**
     * Both the release and the Escape dispatcher call this. It clears the dragging flag, disposes
     * the glass pane if there is one, redraws the board, removes the pool drop icon and
     * unregisters the Escape dispatcher.
     */
    final void endDrag() {
        board.dragging = false;
        if (board.dragGlassPane != null) {
            board.dragGlassPane.dispose();
        }
        board.refreshBoard();
        if (taskPoolTarget != null) {
            taskPoolTarget.setDropIcon((Icon)null);
        }

        if (escapeListener != null) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(escapeListener);
            escapeListener = null;
        }
    }

    public void mouseEntered(MouseEvent e) {
        forwardMouseEvent(e);
    }

    public void mouseExited(MouseEvent e) {
        forwardMouseEvent(e);
    }

    private void forwardMouseEvent(MouseEvent e) {
        // The event is re-sent to the card's parent with its coordinates converted, so listeners
        // on the parent container also see the mouse events this handler receives. The component
        // must have a parent.
        Container parent = e.getComponent().getParent();
        parent.dispatchEvent(SwingUtilities.convertMouseEvent(e.getComponent(), e, parent));
    }
}
