/*
 * Advances a PageCursor by one page and wraps from the last page back to the first, passing itself
 * to the listener that each page move receives.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PagingAction extends AbstractAction 
{
	final PageCursor pager;
	final ViewOwner owner;
	
	PagingAction(ViewOwner owner, String prompt, PageCursor pager) 
	{
		super(prompt);
		this.owner = owner;
		this.pager = pager;
	}
	
	public void actionPerformed(ActionEvent event) 
	{
		int pageCount = pager.getPageCount();
        int currentPage = pager.getCurrentPage();
		if (pageCount > 0) 
        {
	        // Wrap around to the first page after the last one.
	        if (currentPage >= pageCount - 1) {
	            currentPage = 0;
	            // When there is only one page, pageCount - 1 is 0, so no jump happens. With three
	            // pages and the cursor on page 2, the cursor jumps to page 0.
	            if (currentPage < pageCount-1) 
	            {
					pager.gotoPage(currentPage, new PageJumpListener(this));
	            }
	        }
			else if (currentPage < pageCount - 1) 
			{
				pager.nextPage(new PageNextListener(this));
			} 
		}
	}
}
