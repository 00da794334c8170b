/*
 * Builds a tabbed story view: a header row with a use-case bar in the centre and a tag filter bar
 * on the east side, above a scrolling story content pane. The tag bar and the content share one
 * TagSet; the tag bar's ContentRefresher callback copies tags into it and rebuilds the content.
 * updateTabs rebuilds the content and then feeds the bar the use cases of its boards. Other
 * methods delegate selection lookup, state saving and loading, and resets to the content, the bar
 * and the tag bar.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public class TabContentPanel extends JComponent
{
	public UserStoryPane getContent() 
	{
		return content; 
	}
	
	public UseCaseFilterBar getTabStrip()
	{
		return tabStrip;
	}
	
	private final Project model;
	protected final UserStoryPane content;
	private final UseCaseFilterBar tabStrip;
	TagFilterPanel actionBar;
	TagSet sharedState;

	public TabContentPanel(Project model, TagFactory factory)
	{
		this.model = model;

		setLayout(new BorderLayout());

		JScrollPane cntSp;
		JPanel tabPanel = new JPanel(new BorderLayout(0, 0));
		tabPanel.add(tabStrip = new ContentTabStrip(this, model), BorderLayout.CENTER);
		// The shared set must exist before the content view is built, because the view's
		// constructor receives it.
		sharedState = new TagSet();
		tabPanel.add(actionBar = new TagFilterPanel(model, new ContentRefresher(this)), BorderLayout.EAST);
		// Fixes the header's preferred size at the value computed now, so later changes in its
		// children do not change the header height.
		tabPanel.setPreferredSize(tabPanel.getPreferredSize());
		add(tabPanel, BorderLayout.NORTH);
		cntSp = new JScrollPane(content = new ContentView(this, model, factory, sharedState));
		add(BorderLayout.CENTER, cntSp);
		
		configureScrollBars(cntSp);
		// Runs last, because it needs both the content and the tab strip to exist.
		updateTabs(false);
	}

	/**
	 * Sets both scroll bars to move 40 pixels per unit step and per block step.
	 */
	public static void configureScrollBars(JScrollPane cntSp)
	{
		JScrollBar vscroll = cntSp.getVerticalScrollBar();
		vscroll.setBlockIncrement(40);
		vscroll.setUnitIncrement(40);
		JScrollBar hscroll = cntSp.getHorizontalScrollBar();
		hscroll.setBlockIncrement(40);
		hscroll.setUnitIncrement(40);
	}

	/**
	 * Rebuilds the content first, so the use cases read from its boards are current. Boards
	 * without a story map are skipped. The parent is then revalidated so the new bar size is laid
	 * out.
	 */
	public void updateTabs(boolean resetState)
	{
		content.rebuild();

		StoryBoard[] canvases = content.getCanvases();
		ArrayList<UseCase> ucs = new ArrayList<UseCase>(canvases.length - 1);
		for (StoryBoard bd : canvases)
		{
			UseCase uc = bd.getStoryMap();
			if (uc != null)
				ucs.add(uc);
		}
		tabStrip.setUseCases(ucs.toArray(new UseCase[ucs.size()]));
		tabStrip.refresh(resetState);
		Container parent = getParent();
		if (parent != null)
		{
			parent.invalidate();
			parent.validate();
		}
		// When StoryUtils reports restricted mode, any highlight left after the rebuild is
		// cleared.
		if (StoryUtils.isRestricted())
			content.clearHighlight();
	}
	
	public void reset()
	{
		content.clear();
		tabStrip.reset();
		actionBar.clearTags();
	}
	
	public void activate()
	{
		content.sortStories();
		tabStrip.refreshLabels();
	}
	
	public UserStoryCard2 getNodeFor(UserStoryPackage story)
	{
		return content.findSelectable(story);
	}
	
	public void setNodeExpanded(UserStoryPackage story, boolean expand)
	{
		if (story != null)
			content.revealElement(story, expand);
	}
	
	/**
	 * The selection is opened on every call, even for a null or unknown story. getSelection may
	 * also pass null.
	 */
	public void revealNode(UserStoryPackage story)
	{
		if (story != null)
		{
			UserStoryCard2 node = getNodeFor(story);
			if (node != null)
			{
				node.refreshContent();
			}
		}

		CaseStoryOpener.openCaseStory(getSelection());
	}
	
  /**
   * Returns null when no card is selected in the content.
   */
  public CaseStoryRef getSelection()
  {
  	UserStoryCard2 selNode = content.selected;
  	if (selNode != null)
  		return new CaseStoryRef(selNode.getStory(), selNode);
  	return null;
  }
  
  /**
   * Restores the bar state and the tags from the given state object; removeListener writes both
   * back in the same order.
   */
  public final void addListener(CaseStoryUIState state)
  {
  	tabStrip.loadState(state);
  	actionBar.loadTags(state);
  }

  public final void removeListener(CaseStoryUIState state)
  {
  	tabStrip.saveState(state);
  	actionBar.saveTags(state);
  }
  
	/**
	 * Searches the general board first, then each story panel in array order, and stops at the
	 * first card whose id matches. A null name returns null.
	 */
	public UserStoryCard2 findByName(String name)
	{
		UserStoryCard2 node = null;
		if (name != null)
		{
			node = content.getGeneralPanel().getNode()
					.findComponentById(name);
			if (node == null)
			{
				UserStoryPanel2[] panels = content.getStoryPanels();
				if (panels != null && panels.length > 0)
				{
					for (int i = 0, cnt = panels.length; node == null && 
							i < cnt; ++i)
					{
						node = panels[i].getNode().findComponentById(name);
					}
				}
			}
		}
		return node;
	}
  
  public void applyFilter(ItemActionListener storage)
  {
  	content.setChangeHandler(storage);
  }
}
