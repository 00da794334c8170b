/*
 * A story card on a story board. It paints a status bar colored by the story's status and lays out
 * a checkbox, member labels, a tag panel, a title view and an optional side panel; it also handles
 * editing, deleting and dragging the card. Dragging runs from onMousePressed to onMouseDragged to
 * onMouseReleased. The press records the grab point, the first drag puts a half-transparent
 * preview into the host's drag layer, each drag updates the drop index of the board under the
 * pointer, and the release moves or transfers the card before cancelDrag tears the drag down.
 * drawLayouts builds the text hit area lazily and setText clears it; CardCheckBox and handleClick
 * test against it.
 */
package icons;

import java.awt.AWTEvent;
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.font.TextLayout;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class UserStoryCard2 extends EditableTextNote implements KeyListener, Refreshable
{
		  /**
		   * These are the status-text colors: dark text on the idle bar, light text on every other
		   * bar.
		   */
		  public static final Color darkText = Color.BLACK, lightText = Color.WHITE;

		  // When set, the tag panel height is always reserved and expanding does not repaint.
		  boolean forceTagPanel = false;

		  /**
		   * Text may use the card height minus the title view's height. When the card is expanded
		   * and editable, or when forceTagPanel is set, the tag panel's preferred height is also
		   * taken off. Because && binds before ||, forceTagPanel on its own is enough.
		   */
		  @Override
		  protected int getMaxTextHeight()
		  {
		    int result = getHeight() - titleEditor.getHeight();
			if(expanded && canEdit() || forceTagPanel) result -= tagPanel.getPreferredSize().height;
			return result;
		  }

		  /**
		   * Looks only at the story status, unlike canEdit, which also consults the board and the
		   * story's model.
		   */
		  public boolean isEditable()
		  {
		    return !isReadOnly();
		  }

		public boolean isOpen()
		  {
		    return isExpanded();
		  }

		/**
		 * A click inside the text hit area starts editing when canEdit allows it. Any other click,
		 * including a hit-area click on a card that cannot be edited, is reported to the board
		 * through notifyDragged.
		 */
		public void handleClick(MouseEvent e)
		  {
		    boolean handled = false;
		    if(canEdit() && hitArea!= null && hitArea.contains(e.getX(), e.getY()))
		    {
		      startEditing();
		      handled = true;
		    }
		    if(!handled)
		    {
		      StoryBoard board = getCanvas();
		      if(board != null)
		      {
		        board.notifyDragged(this);
		      }
		    }
		  }

		public DescriptionView getTitleEditor()
		  {
		    return titleEditor;
		  }

		  /**
		   * These are the member labels currently added as children, in sorted order. The field is
		   * kept null rather than empty when there are none.
		   */
		  private TagLabel[] tagButtons = null;
	  // The checkbox fields.
	  public static final String CHECKED_PROPERTY = "checked";
	  private boolean checkBoxShown = false;
	  /**
	   * setCheckBoxShown creates the checkbox when it is shown and nulls it when hidden.
	   * getTextInset and doLayout change behaviour depending on whether it is present.
	   */
	  JCheckBox checkBox = null;

	  public JCheckBox getCheckBox()
	  {
		return checkBox;
	  }

	public void onMouseEntered(MouseEvent e)
	{
	}

	public void onMouseExited(MouseEvent e)
	{
	}

	/**
	 * Does nothing when the flag is unchanged. Showing adds a CardCheckBox wired to the item
	 * listener and the select-on-press listener, then lays the card out at once so doLayout places
	 * the box. Hiding removes the box, and a later show builds a new one.
	 */
	public void setCheckBoxShown(boolean aFlag)
	{
		if(aFlag != checkBoxShown)
		{
			checkBoxShown = aFlag;
			if(checkBoxShown)
			{
				if(checkBox == null)
				{
					add(checkBox = new CardCheckBox(this));
					checkBox.addItemListener(new CardCheckBoxListener(this));
					checkBox.addMouseListener(new SelectOnPressListener(this));
					checkBox.setOpaque(false);
					invalidate();
					validate();
				}
			}
			else
			{
				if(checkBox != null)
				{
					remove(checkBox);
					// The bounds are read for the repaint while the reference still exists,
					// because the field is cleared right after.
					repaint(checkBox.getBounds());
					checkBox = null;
				}
			}
		}
	}

	/**
	 * This is the grab point inside the card. It is set on press only when updatePreferredSize
	 * allows it, and onMouseDragged subtracts it from the pointer so the preview keeps the grab
	 * offset.
	 */
	private Point pressPoint = null;

	  public UserStory getStory()
	  {
	    return story;
	  }

	/**
	 * On every press the card takes focus, becomes the board's selected component and gets
	 * setPosition with 0; only the grab point is conditional.
	 */
	public void onMousePressed(MouseEvent e)
	{
	  if(updatePreferredSize()) pressPoint = e.getPoint();
      requestFocus();
      StoryBoard board = getCanvas();
      board.setSelectedComponent(this);
      board.setPosition(this, 0);
	}

	/**
	 * True from the first drag of a gesture until cancelDrag runs.
	 */
	private boolean dragging = false;
	// Controls whether we have to ignore the coming mouse release event.
	boolean ignoreRelease = false;
	/**
	 * This listener exists only for the duration of a drag; cancelDrag removes it.
	 */
	private KeyListener keyListener2;
	/**
	 * This is the board under the pointer during a drag. When the pointer moves to another board,
	 * the old board's drop index is reset to -1.
	 */
	StoryBoard hoverTarget = null;
	AddIconLabel dragPreview;
	/**
	 * Holds the boards whose isRemovable answered true during this drag. Boards that answered
	 * false are asked again.
	 */
	private Set trackedBoards = null;
	/**
	 * Half the side of the square that is scrolled into view around the pointer; the same value is
	 * also passed to the outline painter.
	 */
	private static final int HIT_MARGIN = 5;
	/**
	 * The gap is added around the card's bounds when repainting after a resize, and member labels
	 * sit this far above getMinHeight().
	 */
	private static final int EDGE_GAP = 15;
	  /**
	   * This is the height of the title area while the title view is not editing.
	   */
	  public static final int FOOTER_HEIGHT = 18;

	/**
	 * Does nothing unless updatePreferredSize allows it and no release is being ignored. The first
	 * drag makes the card focusable, attaches a shift-key listener and adds the preview. Every
	 * drag moves the preview. While the card's own board has drag disabled, the board under the
	 * pointer gets a drop index and the area around the pointer is scrolled into view.
	 */
	public void onMouseDragged(MouseEvent e)
	{
	  if(updatePreferredSize() && !ignoreRelease)
	  {
	    if(!dragging)
	    {
	      dragging = true;
	      setFocusable(true);
	      requestFocus();
	      addKeyListener(keyListener2 = new ShiftKeyListener(this));
	      dragPreview = new AddIconLabel(this, createDragImage());
	      getCanvas().getHostContainer().add(dragPreview, JLayeredPane.DRAG_LAYER);
	    }
	    Container parent = dragPreview.getParent();
	    Point point = e.getPoint();
	    point = SwingUtilities.convertPoint(e.getComponent(), point, parent);
	    // For example, a grab at (30,10) with the pointer at (200,150) in the host places the
	    // preview's corner at (170,140).
	    point.translate(-pressPoint.x, -pressPoint.y);
	    dragPreview.setLocation(point);
	    StoryBoard board = getCanvas();
	    if(!board.isDragEnabled())
	    {
	      StoryBoard target = getCanvas().findBoardAt(e);
	      if(target != hoverTarget)
	      {
	        if(hoverTarget != null)
	        {
	          hoverTarget.setDropIndex(-1);
	        }
	        hoverTarget = target;
	      }
	      if(target.getItemCount() == 0)
	      {
	        target.setDropIndex(0);
	        target.scrollRectToVisible(new Rectangle(0, 0, target.getWidth(), target.getHeight()));
	      }
	      else
	      {
	        // The pointer is converted from card coordinates into the target board's coordinates.
	        Point local = SwingUtilities.convertPoint(this, e.getPoint(), target);
	        // Hides the preview so that it does not hide the item below.
	        dragPreview.setVisible(false);
	        Component component = target.findItemAt(local);
	        dragPreview.setVisible(true);
	        // Only the board's own background or a MarkerIcon can take a drop. Any other item
	        // under the pointer clears the drop index.
	        if(component != target && !(component instanceof MarkerIcon))
	        {
	          target.setDropIndex(-1);
	        }
	        else
	        {
	    		// Here the pointer is over the card's own board's background. If that board is
	    		// sorted, no drop place is offered.
	    		if(target.isSorted() && component == getCanvas())
	    		{
	    			target.setDropIndex(-1);
	    		}
	    		else
	    		{
			        boolean handled = false;
			        // Another board that accepts removal of this card gets -1 instead of an index.
			        // trackBoard caches that acceptance for later drags.
			        if(target != getCanvas() && trackBoard(target))
			        {
			          handled = true;
				      target.setDropIndex(-1);
			        }
			        if(!handled)
			        {
			          int index = target.indexAt(local);
			          // An index between two locked cards is refused. So is a place with no item
			          // at the index after a card whose allowsDragStart is true. For example,
			          // index 3 with items 2 and 3 both locked gives -1. Index 0 skips both
			          // checks.
			          if(index > 0)
			          {
			            // Check the two neighbours.
			            EditableTextNote prev = target.getItemAt(index - 1);
			            EditableTextNote next = target.getItemAt(index);
			            if(prev instanceof UserStoryCard2)
			            {
			              if(next instanceof UserStoryCard2)
			              {
			                if(((UserStoryCard2) prev).isLocked() && ((UserStoryCard2) next).isLocked())
			                {
			                  index = -1;
			                }
			              }
			              else if(next == null && ((UserStoryCard2) prev).allowsDragStart())
			              {
			                index = -1;
			              }
			            }
			          }
			          target.setDropIndex(index);
			        }
		      }
	        }
	        // For example, a pointer at (100,40) scrolls the rectangle (95,35,10,10) into view.
	        target.scrollRectToVisible(new Rectangle(local.x - HIT_MARGIN, local.y - HIT_MARGIN, HIT_MARGIN * 2, HIT_MARGIN * 2));
	      }
	    }
	    // The card's own board hears about every handled drag, whatever the drop state.
	    board.notifyMouseUp(this, e);
	  }
	}

	/**
	 * Always false in this class, so the end-of-list refusal in onMouseDragged applies only where
	 * this returns true.
	 */
	protected boolean allowsDragStart()
	{
		return false;
	}

	protected boolean isLocked()
	  {
	    return isReadOnly();
	  }

	/**
	 * Returns true when the board is already cached or its isRemovable(this) says yes. Only
	 * positive answers are cached, and the set is created on first use with a capacity of 20.
	 */
	private boolean trackBoard(StoryBoard aBoard)
	{
	  boolean result = false;
	  if(trackedBoards != null && trackedBoards.contains(aBoard))
	  {
	    result = true;
	  }
	  else if(aBoard.isRemovable(this))
	  {
	    result = true;
	    if(trackedBoards == null) trackedBoards = new HashSet(20);
	    trackedBoards.add(aBoard);
	  }
	  return result;
	}

	/**
	 * Paints the card's outline through the board's outline painter into an image 20 pixels larger
	 * on each axis, so a 250x180 card gives 270x200. That image is then copied at half opacity
	 * into a second image, which is returned. finally always resets the painter's editor to null.
	 * If the graphics is not a Graphics2D, the first, unpainted image is returned.
	 */
	private Image createDragImage()
	{
	  Image result = null;
	  int margin = 20;
	  int width = getWidth() + margin, height = getHeight() + margin;
	  result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	  Graphics graphics = result.getGraphics();
	  if(graphics instanceof Graphics2D)
	  {
	    Graphics2D graphics2 = (Graphics2D) graphics;
	    OutlinePainter outlinePainter = getCanvas().getOutlinePainter();
	    outlinePainter.setEditor(this);
	    try
	    {
	      outlinePainter.paint(graphics2, HIT_MARGIN);
	    }
	    finally
	    {
	      outlinePainter.setEditor(null);
	    }
	    graphics2.dispose();
	    BufferedImage image2 = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	    Graphics2D graphics3 = (Graphics2D) image2.getGraphics();
	    Composite composite = graphics3.getComposite();
	    try
	    {
	      graphics3.setComposite(AlphaComposite.SrcOver.derive(0.5f));
	      graphics3.drawImage(result, 0, 0, width, height, null);
	    }
	    finally
	    {
	      graphics3.setComposite(composite);
	    }
	    result = image2;
	  }
	  return result;
	}

	/**
	 * Does nothing unless updatePreferredSize allows it. A pending ignoreRelease is cleared
	 * instead of dropping. Otherwise a hover target other than the card's own board receives the
	 * card through transferStory, passing the preview's add-icon state. With no target, or with
	 * the own board as target, that board moves the card and is notified. cancelDrag and clearing
	 * the grab point run in every case.
	 */
	public void onMouseReleased(MouseEvent e)
	{
	  if(updatePreferredSize())
	  {
	    if(!ignoreRelease)
	    {
	      boolean handled = false;
	      if(hoverTarget != null)
	      {
	        StoryBoard board = getCanvas();
	        if(hoverTarget != board)
	        {
	          handled = true;
	          hoverTarget.transferStory(this, board, dragPreview.isAddIconVisible());
	        }
	        hoverTarget = null;
	      }
	      if(!handled)
	      {
	        StoryBoard board = getCanvas();
	        board.moveComponent(this);
	        board.notifyMouseDown(this, e);
	      }
	    }
	    else
	    {
	      ignoreRelease = false;
	    }
	    cancelDrag();
	    pressPoint = null;
	  }
	}

	/**
	 * Undoes what the first drag set up: focusability, the key listener, the preview and the
	 * tracked-board cache. It then notifies the board through notifyPressed. Does nothing when no
	 * drag is running, so repeated calls are harmless.
	 */
	final void cancelDrag()
	{
	  if(dragging)
	  {
	    dragging = false;
	    setFocusable(false);
	    removeKeyListener(keyListener2);
	    keyListener2 = null;
	    Container parent = dragPreview.getParent();
	    parent.remove(dragPreview);
	    // The preview's bounds are read for the host's repaint before the reference is dropped.
	    parent.repaint(dragPreview.getX(), dragPreview.getY(), dragPreview.getWidth(),
	      dragPreview.getHeight());
	    dragPreview = null;
	    if(trackedBoards != null) trackedBoards = null;
	    StoryBoard board = getCanvas();
	    if(board != null)
	    {
	      board.notifyPressed(this);
	    }
	  }
	}

	/**
	 * The story is assigned first because canEdit and refreshTags both read it. The tag panel is
	 * rebound before the member labels are rebuilt.
	 */
	public void setStory(UserStory story)
	{
	  this.story = story;
	  tagPanel.setModel(story);
	  tagPanel.setTagsEnabled(canEdit());
	  refreshTags();
	}

	/**
	 * The inline editor opens with the card's current text.
	 */
	@Override
	protected String getInitialText()
	{
	  return getText();
	}

	/**
	 * After a yes answer the deletion runs inside one change batch. The UI status holder is
	 * notified before and after. An ElementInsertCommand with false is recorded for undo before
	 * story.delete, and then the card leaves the board.
	 */
	public void deleteStory()
	{
	  Messages messages = Messages.getInstance();
	  String s = getText();
	  if(s != null) s.replace('\n', ' ');
	  if(Dialogs.confirm(SwingUtilities.getRoot(this),
	    messages.getString("Are you sure you want to delete this user story?"),
	      messages.getString("Delete User Story"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
	  {
	    ChangeBatch batch = new ChangeBatch();
	    batch.begin(0);
	    UndoManager undoManager = UndoManager.getInstance();
	    CaseStoryUIStatusHolder.notifyChanged(undoManager);
	    if(undoManager != null) undoManager.record(
	      new ElementInsertCommand(story, false));
	    story.delete(null);
	    getCanvas().removeComponent(this);
	    CaseStoryUIStatusHolder.notifyChanged(undoManager);
	    batch.end();
	  }
	}

	private static final Color collapsedTextColor = new Color(64, 64, 64);
	private static final Color expandedTextColor = new Color(0, 0, 0);

	/**
	 * Collapsed cards draw their text in dark grey (64,64,64) and expanded cards in black.
	 */
	@Override
	protected void setTextColor(Graphics2D aGraphics)
	{
	  aGraphics.setPaint(expanded ? expandedTextColor : collapsedTextColor);
	}

	private Line2D dividerLine = new Line2D.Float();

	private static final int BORDER_INSET = 1;
	private static final BasicStroke borderStroke = new BasicStroke(BORDER_INSET);

	/**
	 * The status bar is BORDER_WIDTH * 6, which is 12 pixels tall. That height is used for the bar
	 * fill, the status font size, the side panel top and the add button placement.
	 */
	private static final int BORDER_WIDTH = 2;

	private static final int PADDING = 5;

	public static final Color cardBackground =
	  new Color(242, 249, 255);
	public static final Color cardForeground = new Color(64, 64, 64);
	/**
	 * These are the bar colors for statuses 0, 1 and 2. setStatusColor falls back to the table
	 * selection background for any other status.
	 */
	public static final Color idleColor = new Color(187, 216, 253);
	public static final Color activeColor = new Color(51, 153, 255);
	public static final Color doneColor = new Color(0, 43, 91);

	  /**
	   * Fills a 12-pixel bar across the top of the card in the status color. On a selectable board
	   * with a story, it writes the status label into the bar using a font fitted to 12 pixels,
	   * and finally restores the old font and paint.
	   */
	  @Override
	  protected void paintBackground(Graphics2D aGraphics, int aWidth, int aHeight)
	{
	  super.paintBackground(aGraphics, aWidth, aHeight);
	  setStatusColor(aGraphics);
	  bounds.setFrame(0, 0, aWidth, BORDER_WIDTH * 6);
	  aGraphics.fill(bounds);
	  StoryBoard board = getCanvas();
	  if(board != null && board.isSelectable() && story != null)
	  {
		String statusText = EnumLabels.getLabel("UserStory", "status", story.getStatus());
		if(statusText != null)
		{
		  Font oldFont = aGraphics.getFont();
		  Paint oldColor = aGraphics.getPaint();
		  try
		  {
			// Dark text sits on the idle bar; white text sits on all the others.
			aGraphics.setPaint(isIdle() ? darkText : lightText);
			Font font = getFont();
			float maxSize = BORDER_WIDTH * 6;
			font = font.deriveFont(TextFit.fitFont(aGraphics, font, maxSize));
			aGraphics.setFont(font);
			drawStatusText(aGraphics, statusText);
		  }
		  finally
		  {
			aGraphics.setFont(oldFont);
			aGraphics.setPaint(oldColor);
		  }
		}
	  }
	}

	/**
	 * The text is cut to fit the card width minus PADDING. If the line height fits the 12-pixel
	 * bar, the baseline is at height minus descent; for example, height 12 and descent 3 give 9. A
	 * taller line is centred on y 6, so height 16 and descent 4 give 6 + 8 - 4 = 10.
	 */
	protected void drawStatusText(Graphics2D aGraphics, String aText)
	{
	  FontMetrics metrics = aGraphics.getFontMetrics();
	  aText = TextFit.fitText(aText, getWidth() - PADDING, metrics);
	  int height = metrics.getHeight(), descent = metrics.getDescent();
	  aGraphics.drawString(aText, PADDING,
		height <= BORDER_WIDTH * 6 ? height - descent :
		  BORDER_WIDTH * 3 + height / 2f - descent);
	}

	/**
	 * Checks in-progress first, then done, then idle. A card without a story counts as idle.
	 */
	protected void setStatusColor(Graphics2D aGraphics)
	{
		aGraphics.setPaint(StoryBoard.getTableSelectionBackground());
		Color color = null;
		if(isInProgress())
		{
			color = activeColor;
		}
		else if(isDone())
		{
			color = doneColor;
		}
		else if(isIdle())
		{
			color = idleColor;
		}
		if(color != null) aGraphics.setPaint(color);
	}

	  /**
	   * A card without a story counts as idle, so it gets the idle color and dark status text;
	   * isInProgress and isDone are false for it.
	   */
	  final boolean isIdle()
	{
	  return story == null ? true : story.getStatus() == 0;
	}

	final boolean isInProgress()
	{
	  return story == null ? false : story.getStatus() == 1;
	}

	final boolean isDone()
	{
	  return story == null ? false : story.getStatus() == 2;
	}

	boolean expanded = false;
	/**
	 * This title view sits at the bottom of the card. It is hidden while the inline editor or the
	 * description editor is open.
	 */
	private final DescriptionView titleEditor;
	/**
	 * Non-null only between showEditor and hideEditor. While it exists, doLayout hides the tag
	 * panel.
	 */
	private EditorPanel descriptionEditor = null;
	/**
	 * Null for a card without a story. onEditStart also sets it to null, and applyText and
	 * cancelEdit branch on it.
	 */
	UserStory story;

	@Override
	public void onEditStart()
	{
		super.onEditStart();

	  // Forgets the story.
		tagPanel.clearModel();
	  story = null;
	}

	/**
	 * When a key press caused the cancel, focus returns to the card so its key listener receives
	 * Enter and Delete again.
	 */
	@Override
	protected void cancelEdit(AWTEvent aCause)
	{
	  super.cancelEdit(aCause);
	  if(story == null)
	  {
	    // Removes the card that has no story yet.
	    getCanvas().removeComponent(this);
	  }
	  else if(aCause instanceof KeyEvent)
	  {
	    requestFocus();
	  }
	}

	/**
	 * Goes through setCollapsed(false), so editing starts only when canEdit allows it.
	 */
	@Override
	public void startEditing()
	{
	  setCollapsed(false);
	}

	/**
	 * A true argument starts editing regardless of canEdit. The title view stays hidden until
	 * removeEditor shows it again.
	 */
	public void setCollapsed(boolean aStartEditing)
	{
	  if(aStartEditing || canEdit())
	  {
		super.startEditing();
	    titleEditor.setVisible(false);
	  }
	}

	@Override
	protected void removeEditor()
	{
	  super.removeEditor();
	  titleEditor.setVisible(true);
	}

	/**
	 * This is the union of padded text-line bounds in card coordinates. It is null until the first
	 * paint after a text change.
	 */
	Area hitArea = null;

	// User story tags.
	protected TagPanel tagPanel;

	/**
	 * This many pixels are added on every side of each line's bounds.
	 */
	private static final double HIT_PADDING = 6.0;

	/**
	 * Draws the text layouts; on the first call after a text change it also
	 * records the padded area covered by them as the hit area.
	 */
	@Override
	protected float drawLayouts(Graphics2D aGraphics, float aStartX, float aStartY,
	  TextLayout[] aLayouts)
	{
	  // The area is built only once per text, because setText clears it so the next paint rebuilds
	  // it from the new layouts.
	  if(hitArea == null && aLayouts != null && aLayouts.length > 0)
	  {
	    float y = aStartY;
	    int length = aLayouts.length;
	    Rectangle2D lastRect = null;
	    for(int i = 0; i < length; i++)
	    {
	    	TextLayout layout = aLayouts[i];
	      // Layout bounds are relative to the baseline, so y first moves down by the ascent. For
	      // example, bounds (0,-10,40,12) on a baseline at 20 with start x 15 become (9,4,52,24)
	      // after padding and shifting.
	      float leading = layout.getAscent();
	      y += leading;
	      Rectangle2D bounds = layout.getBounds();
	      bounds.setFrame(bounds.getX() - HIT_PADDING, bounds.getY() - HIT_PADDING,
	        bounds.getWidth() + HIT_PADDING * 2, bounds.getHeight() + HIT_PADDING * 2);
	      bounds.setFrame(aStartX + bounds.getX(), y + bounds.getY(), bounds.getWidth(),
	        bounds.getHeight());
	      if(hitArea == null)
	      {
	        hitArea = new Area(bounds);
	      }
	      else
	      {
	        // The gap between the previous rectangle's bottom and this rectangle's top is filled
	        // with a strip as wide as the previous line, joining the lines into one shape.
	        if(lastRect != null)
	        {
	          double lastY = lastRect.getMaxY();
	          hitArea.add(new Area(new Rectangle2D.Double(lastRect.getX(), lastY,
	            lastRect.getWidth(), bounds.getY() - lastY)));
	        }
	        hitArea.add(new Area(bounds));
	      }
	      lastRect = bounds;
	      // Moves y to the top of the next line.
	      y += layout.getDescent() + layout.getLeading();
	    }
	  }
	  return super.drawLayouts(aGraphics, aStartX, aStartY, aLayouts);
	}

	@Override
	protected int getSideInset()
	{
	  return 15;
	}

	/**
	 * Adds the tag panel, with a hand-cursor tag icon, and the title view as children. For a
	 * non-null story it copies the nickname into the card text and the description into the title
	 * view, then builds the member labels.
	 */
	public UserStoryCard2(StoryBoard aCanvas, UserStory aStory)
	{
	  super(aCanvas);
	  // The story is assigned before the tag panel is built because canEdit reads it.
	  this.story = aStory;
	  addKeyListener(this);
	  JLabel addIcon = new JLabel(IconLoader.load("icons/teamworkserver/TaskManager/tag.png"));
	  addIcon.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	  addIcon.setToolTipText(Messages.getInstance().getString("Add tags"));
	  addIcon.addMouseListener(new TagLabelMouseListener(this, addIcon));
	  add(tagPanel = new CardTagPanel(this, null, aStory, addIcon, false, false));
	  tagPanel.setTagsEnabled(canEdit());
	  tagPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 2, 0));
	  add(titleEditor = new DescriptionView(this));
	  setBackground(cardBackground);
	  setForeground(cardForeground);
	if(aStory != null)
	{
	  setText(aStory.getNickname());
	  titleEditor.setText(aStory.getDescription());
	  refreshTags();
	}
	}

	/**
	 * Shows the card's members again after the member was assigned to (or taken from) its story:
	 * the member labels are rebuilt from the story.
	 */
	public void updateMember(MetaModelElement member)
	{
	  refreshTags();
	  repaint();
	}

	/**
	 * Always removes the old labels first, clearing their values. New labels are built only when
	 * there is a story, a board and an action handler. Each member other than the board's filter
	 * gets a label. A story with no members shows a single Unassigned label when the board shows
	 * unassigned items. Two or more labels are sorted. The card is laid out again in every case.
	 */
	public void refreshTags()
	{
	  if(tagButtons != null && tagButtons.length > 0)
	  {
	    for(int i = 0; i < tagButtons.length; i++)
	    {
	      tagButtons[i].setValue(null);
	      remove(tagButtons[i]);
	    }
	    tagButtons = null;
	  }
	  if(story != null)
	  {
	    StoryBoard board = getCanvas();
	    if(board != null)
	    {
	      EditorCallbacks actionHandler = board.getActionHandler();
	      if(actionHandler != null)
	      {
	        IconSet members = story.getOrCreateMembers(false);
	        MetaModelElement[] elements = members == null ? null : members.getElements();
	        if(elements != null && elements.length > 0)
	        {
	          // Icons are applied to the members before the labels read getIcon.
	          SprintBoardPanel.applyIcons(elements, actionHandler);
	          int length = elements.length;
	          ArrayList list = new ArrayList(length);
	          MetaModelElement filter = board.getFilter();
	          for(int i = 0; i < length; i++)
	          {
	            MetaModelElement component = elements[i];
	            if(component != filter)
	            {
	              TagLabel tagLabel = new TagLabel(component.getIcon());
	              tagLabel.setValue(component);
	              tagLabel.setToolTipText(component.getNickname());
	              tagLabel.setSize(tagLabel.getPreferredSize());
	              list.add(tagLabel);
	            }
	          }
	          // If the filter was the only member, the list is empty and no label at all is shown,
	          // not even Unassigned.
	          tagButtons = list.isEmpty() ? null : (TagLabel[]) list.toArray(
	            new TagLabel[list.size()]);
	        }
	        else if(board.isUnassignedShown())
	        {
	          TagLabel tagLabel = new TagLabel(IconLoader.load("icons/VPUML/toolbar/UeXceler/NoMember.png"));
	          tagLabel.setToolTipText(unassignedText);
			  tagLabel.setSize(tagLabel.getPreferredSize());
	          tagButtons = new TagLabel[] { tagLabel };
	        }
	        else tagButtons = null;
	        if(tagButtons != null && tagButtons.length > 0)
	        {
	          if(tagButtons.length > 1)
	          {
	            Arrays.sort(tagButtons, new TagLabelComparator(this));
	          }
	          for(int i = 0, length = tagButtons.length; i < length; i++)
	          {
	            add(tagButtons[i]);
	          }
	        }
	      }
	    }
	  }
	  invalidate();
	  validate();
	}

	private static final String unassignedText =
	  Messages.getInstance().getString("Unassigned");

	/**
	 * MIN_HEIGHT is the smallest height showEditor gives the card.
	 */
	private static final int LEFT_MARGIN = 15,
	  RIGHT_MARGIN = 15, TAG_SPACING = 6,
	  SIDE_MARGIN = PADDING, MIN_HEIGHT = 180;

	public boolean isExpanded()
	{
	  return expanded;
	}

	  /**
	   * With a checkbox, text starts right after it; for example, a box at x 15 that is 20 wide
	   * gives an inset of 35.
	   */
	  @Override
	  protected float getTextInset()
	{
	  return checkBox != null ? checkBox.getX() + checkBox.getWidth() :
		super.getTextInset();
	}

	/**
	 * Places the children in this order. The checkbox goes at the left margin on the text start
	 * line. While the title view is visible, it sits at the bottom with the tag panel above it;
	 * the title view is FOOTER_HEIGHT tall, or its preferred height when editing. While the
	 * description editor exists, it fills the area between getMinHeight() - FOOTER_HEIGHT and
	 * FOOTER_HEIGHT above the bottom. Then come the add button when expanded, the side panel and
	 * the member labels.
	 */
	@Override
	public void doLayout()
	{
	  super.doLayout();
	  int width = getWidth(), height = getHeight();
	  if(checkBox != null)
	  {
		Dimension checkSize = checkBox.getPreferredSize();
		checkBox.setBounds(LEFT_MARGIN, (int) getTextStartY(),
		  checkSize.width, checkSize.height);
	  }
	  if(titleEditor.isVisible())
	  {
	    int left = LEFT_MARGIN;
		int width2 = width - left - RIGHT_MARGIN;
	    int titleHeight;
	    if(titleEditor.isEditing())
	    {
	      titleEditor.setSize(width2, 0);
	      titleHeight = titleEditor.getPreferredSize().height;
	    }
	    else titleHeight = FOOTER_HEIGHT;
		tagPanel.setVisible(true);
		// For example, with card height 200, an 18-pixel footer, a 24-pixel tag panel and a
		// 16-pixel tallest label, the tag panel top is 200-18-24-16 = 142.
		int top = height - titleHeight - tagPanel.getPreferredSize().height;
		int tagHeight = 0;
		if(tagButtons != null)
		{
		  TagLabel[] buttons = tagButtons;
		  for(int i = 0, length = buttons.length; i < length; i++)
		  {
			tagHeight = Math.max(tagHeight, buttons[i].getHeight());
		  }
		}
		if(tagHeight > 0) top -= tagHeight;
		tagPanel.setBounds(LEFT_MARGIN, top, width - LEFT_MARGIN - RIGHT_MARGIN,
		  tagPanel.getPreferredSize().height);
		tagPanel.doLayout();
		titleEditor.setBounds(left, height - titleHeight, width2, titleHeight);
	  }
	  if(descriptionEditor != null)
	  {
	    int left = LEFT_MARGIN;
	    int top = getMinHeight() - FOOTER_HEIGHT;
		tagPanel.setVisible(false);
	    descriptionEditor.setBounds(left, top, width - left,
	    	height - FOOTER_HEIGHT - top);
	    descriptionEditor.doLayout();
	  }
	if(expanded)
	  {
	    // A button up to 12 pixels tall is centred on y 6, so a 10-pixel button lands at y 1. A
	    // taller button sits at y 0.
	    AddButton addButton = getCanvas().getAddButton();
	    // Places the add button at the right end of the status bar.
	    addButton.setLocation(width - PADDING - addButton.getWidth(),
	      (int) (addButton.getHeight() <= BORDER_WIDTH * 6 ? BORDER_WIDTH * 3
	      - addButton.getHeight() / 2f : 0));
	  }
	  updateSidePanelBounds();
	  // Labels run left to right from x 15 with 6 pixels between them, their bottoms EDGE_GAP
	  // above getMinHeight(). For example, widths 16 and 20 put them at x 15 and 37.
	  if(tagButtons != null && tagButtons.length > 0)
	  {
	    TagLabel[] buttons = tagButtons;
	    int startX = LEFT_MARGIN,
	      startY = getMinHeight() - EDGE_GAP;
	    for(int i = 0, length = buttons.length; i < length; i++)
	    {
	      buttons[i].setLocation(startX, startY - buttons[i].getHeight());
	      startX = buttons[i].getX() + buttons[i].getWidth() + TAG_SPACING;
	    }
	  }
	}

	/**
	 * The side panel takes the rightmost RIGHT_MARGIN pixels below the status bar, down to the
	 * bottom edge. On a 250x180 card that is (235, 12, 15, 168).
	 */
	private void updateSidePanelBounds()
	{
	  if(sidePanel != null)
	  {
	    int width = getWidth(), height = getHeight();
	    int startX = width - RIGHT_MARGIN,
	      endY = height - 0;
	    sidePanel.setBounds(startX, BORDER_WIDTH * 6, width - startX, endY - BORDER_WIDTH * 6);
	  }
	}

	/**
	 * Does nothing when the state is unchanged. Expanding hides the board's add button and adds it
	 * here, which takes it from any previous parent, then lays the card out. Collapsing removes
	 * the button only if this card still holds it. The tag panel's hover state follows the flag.
	 * The card is marked dirty and repainted unless forceTagPanel is set.
	 */
	public void setExpanded(boolean aFlag)
	{
	  if(aFlag != expanded)
	  {
	    expanded = aFlag;
	    titleEditor.updateMouseListener();
	    AddButton addButton = getCanvas().getAddButton();
	    if(expanded)
	    {
	      if(addButton.getParent() != this)
	      {
	        addButton.setShown(false);
		    add(addButton);
	        doLayout();
	      }
	    }
	    else
	    {
	      if(addButton.getParent() == this) remove(addButton);
	    }
	    tagPanel.setHovered(aFlag);
	    if(!forceTagPanel)
	    {
			setDirty(true);
			repaint();
	    }
	  }
	}

	private JComponent sidePanel = null;

	/**
	 * Acts only when canEdit allows it. The title view is switched to editing if it has text. The
	 * card grows to 250 wide and at least MIN_HEIGHT tall, so a height of 120 becomes 180. The
	 * title view is then swapped for a description editor seeded with its text.
	 */
	public void showEditor()
	{
		if(canEdit())
		{
		  if(!titleEditor.isEditing())
		  {
			String aText = titleEditor.getText();
			if(aText != null && aText.length() > 0)
			{
				titleEditor.setEditing(true);
			}
		  }
		  int height = getHeight();
		  if(height < MIN_HEIGHT) height = MIN_HEIGHT;
		  setPreferredSize(new Dimension(250, height));
		  setSize(getPreferredSize());
		  getCanvas().repaintComponent(this);
		  titleEditor.setVisible(false);
		  add(descriptionEditor = new EditorPanel(this));
		  descriptionEditor.setText(titleEditor.getText());
		}
	}

	public void updateTagEditable(boolean aEditable)
	{
	  tagPanel.setTagsEnabled(canEdit());
	}

	/**
	 * Editable when there is no board or the board is editable. In addition, a card with a story
	 * needs a modifiable story, an editable model and a status other than 2 or 3. A card without a
	 * story depends only on the board.
	 */
	public boolean canEdit()
	{
	  StoryBoard board = getCanvas();
	  boolean result = board == null || board.isEditable();
	  if(result && story != null)
	  {
       	  if (!story.canModify())
	      {
	      		result = false;
		  }
    	  else if(!story.isModelEditable())
	      {
	      		result = false;
		  }
    	  else if(story.getStatus() == 2 || story.getStatus() == 3)
	      {
	      		result = false;
		  }
	  }
	  return result;
	}

	/**
	 * Returns true when there is no board or the board is interactive, and the card is not
	 * read-only. The press, drag and release handlers gate their work on it.
	 */
	public boolean updatePreferredSize()
	{
		StoryBoard board = getCanvas();
		boolean result = board == null || board.isInteractive();
		if(result) result = !isReadOnly();
		return result;
	}

	/**
	 * Statuses 2 and 3 are read-only; a card without a story never is.
	 */
	public boolean isReadOnly()
	{
		boolean result = false;
		if(story != null)
		{
			int status = story.getStatus();
			result = status == 3 || status == 2;
		}
		return result;
	}


	/**
	 * Does nothing when no description editor is open. Otherwise it swaps the title view back and
	 * resizes the card to its content.
	 */
	public void hideEditor()
	{
	  if(descriptionEditor != null)
	  {
	     remove(descriptionEditor);
	     repaint(descriptionEditor.getBounds());
	     descriptionEditor = null;
	     titleEditor.setVisible(true);
	    resizeToContent();
	  }
	}

	/**
	 * Keeps the view editing only for an expanded card with non-empty text. The story's
	 * description property is recorded for undo before the change is written. The story must be
	 * non-null.
	 */
	public void setDescription(String aText)
	{
	  titleEditor.setText(aText);
	  titleEditor.setEditing(isExpanded() && aText != null && aText.length() > 0);
	  UndoManager undoManager = UndoManager.getInstance();
	  if(undoManager != null)
	  {
	  	undoManager.record(story.getModelPropertyByName("description"));
	  }
	  story.setDescription(aText);
	}

	/**
	 * The card becomes 250 wide and its minimum height tall. While the title view is editing, the
	 * height is the minimum minus the footer plus the title's preferred height, so minimum 120 and
	 * a 40-pixel title give 142. Both the old and new bounds are grown by EDGE_GAP before they are
	 * joined.
	 */
	public void resizeToContent()
	{
	  Rectangle oldSpan = new Rectangle(getX() - EDGE_GAP,
	    getY() - EDGE_GAP, getWidth() + 2 * EDGE_GAP,
	    getHeight() + 2 * EDGE_GAP);
	  int height = getMinHeight();
	  setPreferredSize(new Dimension(250,
	    titleEditor.isEditing() ? height - FOOTER_HEIGHT + titleEditor.getPreferredSize().height : height));
	  setSize(getPreferredSize());
	  Rectangle newSpan = new Rectangle(getX() - EDGE_GAP,
	    getY() - EDGE_GAP, getWidth() + 2 * EDGE_GAP,
	    getHeight() + 2 * EDGE_GAP);
	  oldSpan.add(newSpan);
	  // Repaints the union of the old and new bounds.
	  getCanvas().repaint(oldSpan);
	  getCanvas().revalidateParent();
	}

	/**
	 * Runs inside one change batch, with the UI status holder notified before and after. Without a
	 * story, the board's duplicateStory receives the card. If the card is still editable, a hint
	 * is shown, and when a key event ended the edit an empty card is inserted right after this one
	 * and put into editing. With a story, a rename command is recorded for undo before the
	 * nickname is set.
	 */
	@Override
	protected void applyText(String aText, AWTEvent aCause)
	{
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		UndoManager undoManager = UndoManager.getInstance();
		CaseStoryUIStatusHolder.notifyChanged(undoManager);
		setText(aText);
		if(story == null)
		{
		  StoryBoard board = getCanvas();
		    board.duplicateStory(this);
		  if(canEdit())
		  {
		    board.showHint();
		    if(aCause instanceof KeyEvent)
		    {
			  UserStoryCard2 card2 = new UserStoryCard2(board, null);
		      int index = board.indexOfComponent(this);
		      board.insertComponent(card2, index + 1);
			  card2.startEditing();
		      // Scrolling runs later on the event thread, after the current event has finished.
		      SwingUtilities.invokeLater(new ScrollToBoundsTask(this, board, card2));
		    }
		  }
		}
		else
		{
	      if(undoManager != null) undoManager.record(new
	        StoryRenameCommand(story));
		  story.setNickname(aText);
		  requestFocus();
		}
		CaseStoryUIStatusHolder.notifyChanged(undoManager);
		batch.end();
	}

	/**
	 * A panel lives on one card at a time. Taking it from another card first makes that card drop
	 * it; then it is added, placed and repainted here. Passing null removes and repaints the
	 * current panel, and passing the current panel does nothing.
	 */
	public void setSidePanel(JComponent aPanel)
	{
		if(aPanel != sidePanel)
		{
		  JComponent oldPanel = sidePanel;
		  sidePanel = aPanel;
		  if(sidePanel != null)
		  {
		    Container container = sidePanel.getParent();
		    if(container instanceof UserStoryCard2)
		    {
		      ((UserStoryCard2) container).setSidePanel(null);
		    }
		    add(sidePanel);
		    updateSidePanelBounds();
		    repaint(sidePanel.getBounds());
		  }
		  else
		  {
		    remove(oldPanel);
		    repaint(oldPanel.getBounds());
		  }
		}
	}

	/**
	 * Finds the first label whose value is the tag by identity, clears its value and removes it,
	 * then copies the array around it. For example, removing index 1 of 3 keeps elements 0 and 2.
	 * Removing the last label leaves the array null. A tag without a label changes nothing.
	 */
	public void removeTag(MetaModelElement aTag)
	  {
	    int index = -1;
	    if(tagButtons != null && tagButtons.length > 0)
	    {
	      int limit = tagButtons.length;
	      for(int i = 0; index == -1 && i < limit; i++)
	      {
	        if(tagButtons[i].getValue() == aTag)
	        {
	          index = i;
	        }
	      }
	    }
	    if(index >= 0)
	    {
	      TagLabel component = tagButtons[index];
	      component.setValue(null);
	      remove(component);
	      if(tagButtons.length == 1)
	      {
	        tagButtons = null;
	      }
	      else
	      {
	        int length = tagButtons.length;
	        TagLabel[] newArray = new TagLabel[length - 1];
	        System.arraycopy(tagButtons, 0, newArray, 0, index);
	        System.arraycopy(tagButtons, index + 1, newArray, index, length - 1 - index);
	        tagButtons = newArray;
	      }
	      invalidate();
	      validate();
	      repaint();
	    }
	  }
	  
	/**
	 * Only a real change of text clears the hit area and repaints, so drawLayouts rebuilds the
	 * area from the new layouts.
	 */
	@Override
	protected void setText(String aText)
	  {
		if(!StringUtils.areEqual(getText(), aText))
		{
		  super.setText(aText);
		  if(hitArea != null)
		  {
		    hitArea = null;
		    repaint();
		  }
		}
	  }
	
	public void refresh()
	{
		refreshContent();
		repaint();
	}

	/**
	 * Re-reads the nickname, the description and tag editability from the story, then rebuilds the
	 * tag panel. Member labels are left to refreshTags.
	 */
	public void refreshContent()
	{
		if(story != null)
		{
			setText(story.getNickname());
			getTitleEditor().setText(story.getDescription());

			tagPanel.setTagsEnabled(canEdit());
			tagPanel.rebuild();
		}
	}
	
	public void refreshTitle()
	{
		if(story != null)
		{
			setText(story.getNickname());
			repaint();
		}
	}

	public void keyTyped(KeyEvent e)
	{
	}

	/**
	 * Enter notifies the board through notifyDrop. Delete asks for confirmation and deletes only
	 * when both canEdit and isEditable allow it. These keys arrive only while the card has focus.
	 */
	public void keyPressed(KeyEvent e)
	{
	  int keyCode = e.getKeyCode();
	  if(keyCode == KeyEvent.VK_ENTER)
	  {
	    StoryBoard board = getCanvas();
	    if(board != null) board.notifyDrop(this);
	  }
	  else if(keyCode == KeyEvent.VK_DELETE)
	  {
	    if(canEdit() && isEditable()) deleteStory();
	  }
	}

	public void keyReleased(KeyEvent e)
	{
	}
	
}
