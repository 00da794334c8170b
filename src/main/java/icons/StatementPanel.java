/*
 * Vertical list of story cards laid out by hand, with the statements array as the record of their
 * order; Swing component order plays no part in placement. The array's final card is treated
 * apart: loadStatements and clearStatements keep it, and syncStatementOrder leaves it out when it
 * writes the story order back to the model repository. Reordering methods change the array, lay
 * out again and then sync the order under an undo record.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

class StatementPanel extends JPanel implements StoryList{
	private final Project project;
	private final UseCaseButtonPanel toolbar;
	
	public StatementPanel(Project project, UseCaseButtonPanel toolbar){
		this.project = project;
		this.toolbar = toolbar;
		// With a null layout, doLayout below sets every card's bounds.
		setLayout(null);
	}
	
	public Dimension getPreferredSize(){
		Dimension ret;
		if(isPreferredSizeSet()){
			ret = super.getPreferredSize();
		}
		else{
			// Preferred height is the sum of all card heights, and preferred width is 0.
			int height = 0;
			if(statements != null && statements.length > 0){
				for(StoryCard s : statements){
					height += s.getPreferredSize().height;
				}
			}
			ret = new Dimension(0, height);
		}
		return ret;
	}
	
	public void doLayout(){
		if(statements != null && statements.length > 0){
			int x = 0;
			int y = 0;
			int width = getWidth();
			for(StoryCard s : statements){
				// Cards are stacked top to bottom in array order at full panel width, each placed
				// directly below the previous card's bottom edge.
				s.setBounds(x, y, width, s.getPreferredSize().height);
				y = s.getY() + s.getHeight();
			}
		}
	}
	
	public void addItem(StoryPanel statement){
		// addItem only detaches the card from this panel and then lays out the enclosing container
		// again.
		detachStatement(statement);
		revalidateParent();
	}
	/**
	 * Validation goes two levels up, so the container holding this panel's parent lays out again
	 * after a size change.
	 */
	private void revalidateParent(){
		Container parent = this.getParent();
		if(parent != null){
			parent = parent.getParent();
			if(parent != null){
				parent.invalidate();
				parent.validate();
			}
		}
	}
	
	public void detachStatement(StoryPanel item){
		// Only cards whose parent card is this panel are removed; the array shrinks by one with
		// later cards shifted left, and removing a lone card leaves it null.
		if(item != null && item.getParentCard() == this){
			int index = indexOf(item);
			if(index >= 0){
				this.remove(item);
				if(statements.length == 1){
					statements = null;
				}
				else{
					int length = statements.length;
					StoryCard[] newArr = new StoryCard[length - 1];
					System.arraycopy(statements, 0, newArr, 0, index);
					// For 4 cards and index 1, element 0 is copied as is, then the 2 elements from
					// slots 2 and 3 fill slots 1 and 2.
					System.arraycopy(statements, index + 1, newArr, index, length - 1 - index);
					statements = newArr;
				}
			}
		}
	}
	
	public int itemCount(){
		return (statements != null ? statements.length : 0);
	}
	
	public StoryCard getStatement(int i){
		StoryCard ret = null;
		if(i >= 0 && i < itemCount()){
			ret = statements[i];
		}
		return ret;
	}
	
	public int indexOf(StoryCard item){
		int ret = -1;
		if(item != null && statements != null && statements.length > 0){
			// Comparison is by identity, and the loop stops at the first match.
			for(int i = 0, n = statements.length; ret == -1 && i < n; i++){
				if(item == statements[i]){
					ret = i;
				}
			}
		}
		return ret;
	}
	
	private StoryCard[] statements = null;
	public void addStatement(StoryCard item){
		insertStatement(item, itemCount());
	}
	public void insertStatement(StoryCard item, int i){
		// A card already in this panel is ignored, so the same card is never listed twice; the
		// component is appended to the panel while its visible position follows the array.
		if(item != null && item.getParentCard() != this){
			add(item);

			if(statements == null || statements.length == 0){
				statements = new StoryCard[]{
						item
				};
			}
			else{
				int length = statements.length;
				StoryCard[] newArr = new StoryCard[length + 1];
				System.arraycopy(statements, 0, newArr, 0, length);
				newArr[length] = item;
				statements = newArr;
				// The item is first appended, then shifted into place: for [a,b,c] and i 1, the
				// array becomes [a,b,c,x], shifting gives [a,b,b,c], and x lands at 1 to give
				// [a,x,b,c].
				if(i != length){
					for(int j = statements.length - 1; j > i; j--){
						statements[j] = statements[j - 1];
					}
					statements[i] = item;
				}
			}
		}
	}
	public void insertItem(StoryPanel item, int index){
		if(item != null && item.getParentCard() == this && index >= 0 && index <= itemCount()){
			int currIndex = indexOf(item);
			// Swaps the card with the one at the target index rather than shifting the rest: for
			// [a,b,c,t], moving b to index 2 gives [a,c,b,t].
			if(currIndex != index){
				StoryCard itemAtIndex = statements[index];

				statements[index] = item;
				statements[currIndex] = itemAtIndex;
				this.doLayout();
				// A highlight on the moved card passes to the card it swapped with, and the view
				// scrolls to the moved card's new bounds.
				if(item.isHighlighted()){
					item.setHighlighted(false);
					itemAtIndex.setHighlighted(true);
					scrollRectToVisible(item.getBounds());
				}
				syncStatementOrder();
			}
		}
	}
	public void moveStatement(StoryPanel item, int destIndex){
		if(item != null && item.getParentCard() == this && destIndex >= 0 && destIndex <= itemCount()){
			int currentIndex = indexOf(item);
			if(currentIndex != destIndex){
				ArrayList<StoryCard> list = new ArrayList<StoryCard>(statements.length);
				for(StoryCard c : statements){
					list.add(c);
				}
				// Unlike insertItem, this removes and reinserts, shifting the cards in between:
				// [a,b,c,t] with a moved to 2 becomes [b,c,a,t].
				list.add(destIndex, list.remove(currentIndex));
				statements = list.toArray(new StoryCard[list.size()]);
				this.invalidate();
				this.validate();
				syncStatementOrder();
			}
		}
	}
	private void syncStatementOrder(){
		// Nothing happens until loadStatements has found a repository, and nothing happens after
		// clearStatements drops it.
		if(modelRepository != null){
			UndoManager undoMgr = UndoManager.getInstance();
			if(undoMgr != null){
				// The property is recorded for undo before the order is changed.
				undoMgr.recordItem(modelRepository.getModelPropertyByName("useCaseStatements"));
			}
			StoryDetailList storyModel = modelRepository.getDetails(false);
			if(storyModel != null){
				// the last card is left out of the stored order
				int realStoryCount = statements.length - 1;
				MetaModelElementList orderList = new MetaModelElementList(realStoryCount);
				for(int i = 0; i < realStoryCount; i++){
					StoryCard card = statements[i];
					// Cards that are not StoryPanels or have no story are skipped, so the order
					// list can be shorter than realStoryCount.
					if(card instanceof StoryPanel){
						UseCaseStatement story = ((StoryPanel)card).getStory();
						if(story != null){
							orderList.addMetaModelElement(story);
						}
					}
				}
				storyModel.reorderMetaModelElements(orderList);
			}
		}
	}
	private UeXcelerInfo modelRepository;
	/**
	 * Rebuilds the list from the repository: every card but the last is deactivated and removed,
	 * the last card's three text areas are cleared, and one new StoryPanel per stored story is
	 * placed ahead of it.
	 */
	public void loadStatements(){
		modelRepository = StoryUtils.getUeXcelerInfo(project, false);
		StoryDetail[] stories = null;
		if(modelRepository != null){
			StoryDetailList storyModel = modelRepository.getDetails(false);
			if(storyModel != null){
				stories = storyModel.toDetailArray();
			}
		}
		// With one card or none there is nothing to remove, and the single card's text is not
		// reset.
		if(statements != null && statements.length > 1){
			int length = statements.length;
			for(int i = 0; i < length - 1; i++){
				StoryCard c = statements[i];
				c.onDeactivate();
				remove(c);
			}
			StoryCard last = statements[length - 1];
			JTextArea role = last.getRoleArea();
			resetStatementText(role);
			JTextArea obj = last.getObjectiveArea();
			resetStatementText(obj);
			JTextArea value = last.getValueArea();
			resetStatementText(value);
			statements = new StoryCard[]{
					last
			};
		}
		if(stories != null && stories.length > 0){
			int realStoryCount = stories.length;
			StoryCard[] cards = new StoryCard[realStoryCount];
			for(int i = 0; i < realStoryCount; i++){
				StoryPanel p = new StoryPanel(toolbar, (UseCaseStatement) stories[i]);
				add(p);
				cards[i] = p;
			}
			
			// The stored stories go first, followed by the card kept from before.
			int numStories = statements.length;
			StoryCard[] newArr = new StoryCard[realStoryCount + numStories];
			System.arraycopy(cards, 0, newArr, 0, realStoryCount);
			System.arraycopy(statements, 0, newArr, realStoryCount, numStories);
			statements = newArr;
		}
		revalidateParent();
		// In restricted mode every card is locked, but only when the list holds more than the kept
		// card.
		if(StoryUtils.isRestricted() && statements != null && statements.length > 1){
			for(StoryCard c : statements){
				c.lock();
			}
		}
	}
	private void resetStatementText(JTextArea area){
		// The area must be a StatementTextArea; its text is cleared, and its display is refreshed
		// only when it does not hold focus.
		StatementTextArea tmp = (StatementTextArea)area;
		tmp.setStatementText((String)null);
		if(!tmp.isFocusOwner()){
			tmp.refresh();
		}
	}
	public void clearStatements(){
		// Dropping the repository makes syncStatementOrder do nothing until the next load; unlike
		// loadStatements, this leaves the kept last card's text as it is.
		this.modelRepository = null;
		if(statements != null && statements.length > 1){
			int length = statements.length;
			for(int i = 0; i < length - 1; i++){
				StoryCard c = statements[i];
				c.onDeactivate();
				remove(c);
			}
			StoryCard last = statements[length - 1];
			statements = new StoryCard[]{
					last
			};
		}
	}
	
	public void scrollToStatement(StoryDescription model){
		StoryPanel panel = findStatement(model);
		if(panel != null){
			scrollRectToVisible(panel.getBounds());
		}
	}
	private StoryPanel findStatement(StoryDescription storyModel){
		StoryPanel ret = null;
		if(this.statements != null && statements.length > 0){
			for(int i = 0, n = statements.length; ret == null && i < n; i++){
				StoryCard card = statements[i];
				if(card instanceof StoryPanel){
					StoryPanel tmp = ((StoryPanel)card);
					// Matches by identity of the story model, and the first match wins.
					if(tmp.getStory() == storyModel){
						ret = tmp;
					}
				}
			}
		}
		return ret;
	}
	
	public void removeAt(int index){
		// Builds a new card on a fresh ModelContext and inserts it at index, pushing the card
		// there and those after it down by one.
		StoryPanel p = new StoryPanel(toolbar, new ModelContext(project.getRepository()));
		insertStatement(p, index);
		revalidateParent();
		JTextArea roleArea = p.getRoleArea();
		Rectangle bounds = roleArea.getBounds();
		// Scrolling to the rectangle just below the role area brings the new card into view before
		// its role area takes keyboard focus.
		bounds.y += bounds.height;
		((JComponent)roleArea.getParent()).scrollRectToVisible(bounds);
		roleArea.requestFocus();
	
		// The new card goes through the same order sync as moves, where it is skipped if its
		// getStory returns null.
		syncStatementOrder();
	}
}
