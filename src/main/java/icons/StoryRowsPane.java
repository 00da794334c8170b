/*
 * Shows a 100-pixel strip of MemberHeader components above a scroll pane holding the
 * AssigneesPane. Every scroll bar change relayouts the headers, shifting them horizontally so they
 * stay aligned with the scrolled content. refreshRows rebuilds the headers from the sprint's
 * members, and paintChildren draws grid lines between and under them.
 */
package icons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Shows a row of {@link MemberHeader} components above <code>view</code>, which
 * is placed in the {@link #scrollPane}.
 */
class StoryRowsPane extends JComponent implements AdjustmentListener {
	
	private final JScrollPane scrollPane;
	private final Line2D divider = new Line2D.Float();
	
	/**
	 * Left-to-right header order, or null when there are none. doLayout and paintChildren both
	 * skip a null array.
	 */
	private MemberHeader []rows;
	private final AssigneesPane view;
	
	public StoryRowsPane(AssigneesPane view) {
		super();
		this.view = view;
		setLayout( null );
		
		add( scrollPane = new JScrollPane( this.view ) );
		scrollPane.setBorder( null );
		TabContentPanel.configureScrollBars( scrollPane );
		scrollPane.getHorizontalScrollBar().addAdjustmentListener( this );
		scrollPane.getVerticalScrollBar().addAdjustmentListener( this );
		
		AssigneePanel []panels = this.view.getPanels();
		if ( panels != null && panels.length > 0 ) {
			int len = panels.length;
			rows = new MemberHeader[ len ];
			for ( int i = 0; i < len; i++ ) {
				// Initial headers come from the panels in panel order and are not sorted until
				// refreshRows.
				add( rows[ i ] = panels[ i ].getHeader() );
			}
		}
	}
	
	@Override
	protected void paintChildren( Graphics g ) {
		super.paintChildren( g );
		if ( rows != null && rows.length > 0 ) {
			if ( g instanceof Graphics2D ) {
				Graphics2D g2d = ( Graphics2D )g;
				Paint paint = g2d.getPaint();
				Stroke stroke = g2d.getStroke();
				try {
					g2d.setPaint( AssigneesPane.GRID_COLOR );
					g2d.setStroke( AssigneesPane.LINE_STROKE );
					// Offsetting by half the stroke keeps each line inside the header. With a
					// stroke width of 2, a header at x 0 and width 120 gets its line at x 119.
					float halfStroke = AssigneesPane.LINE_STROKE.getLineWidth() / 2f;
					float x, y;
					for ( MemberHeader header : rows ) {
						x = header.getX() + header.getWidth() - halfStroke;
						divider.setLine( x, 0, x, header.getHeight() );
						g2d.draw( divider );
					}
					MemberHeader top = rows[ 0 ];
					MemberHeader last = rows[ rows.length - 1 ];
					y = top.getY() + top.getHeight() - halfStroke * 2f;
					int width = getWidth();
					int maxWidth = last.getX() + last.getWidth();
					// Clamps the underline to the right edge of the last header. For example, with
					// width 800 and headers ending at 600, the line runs to 600 minus the full
					// stroke.
					if ( width > maxWidth ) {
						width = maxWidth;
					}
					divider.setLine( 0, y, width - halfStroke * 2f, y );
					g2d.draw( divider );
				} finally {
					g2d.setPaint( paint );
					g2d.setStroke( stroke );
				}
			}
		}
	}
	
	@Override
	public void doLayout() {
		int Y = 100;
		scrollPane.setBounds( 0, Y, getWidth(), getHeight()-Y );
		if ( rows != null && rows.length > 0 ) {
			// Headers start at minus the scroll offset. Scrolled by 50, the first header sits at x
			// -50 and each later one starts where the previous ends.
			int x = -scrollPane.getHorizontalScrollBar().getValue(), y = 0;
			Dimension size;
			for ( MemberHeader header : rows ) {
				size = header.getPreferredSize();
				header.setBounds( x, y, size.width, size.height );
				x = header.getX() + header.getWidth();
			}
		}
	}

	@Override
	public void adjustmentValueChanged( AdjustmentEvent e ) {
		// Revalidating reruns doLayout, which repositions the headers for the new scroll value.
		invalidate();
		validate();
	}
	
	/**
	 * Rebuilds the headers from the members of the model, sorted by nickname.
	 */
	public void refreshRows() {
		IconSet model = view.getSprint().getMembers( false );
		ArrayList<MemberHeader> headers = new ArrayList<MemberHeader>( 50 );
		// Keep headers whose members are still in the model, remove the others
		if ( rows != null && rows.length > 0 ) {
			for ( MemberHeader header : rows ) {
				if ( model != null && model.containsMetaModelElement( header.getMember() ) ) {
					headers.add( header );
				} else {
					// Headers of members no longer in the sprint are removed from this component.
					// All headers are removed if the sprint has no member set.
					remove( header );
				}
			}
		}
		
		if ( model != null && !model.isMetaModelElementEmpty() ) {
			Iterator it = model.iterator();
			if ( it != null && it.hasNext() ) {
				Object obj;
				MetaModelElement member;
				MemberHeader mh;
				boolean found;
				do {
					obj = it.next();
					if ( obj instanceof MetaModelElement ) {
						member = ( MetaModelElement )obj;
						found = false;
						// Test for an existing mapping first
						for ( Iterator it_ = headers.iterator(); !found && it_.hasNext(); ) {
							// Matches by identity, so a header is reused only for the same member
							// object.
							found = ( ( MemberHeader )it_.next() ).getMember() == member;
						}
						if ( !found ) {
							add( mh = new MemberHeader( member, view.getContext() ) );
							headers.add( mh );
						}
					}
				} while ( it.hasNext() );
			}
		}
		
		if ( !headers.isEmpty() ) {
			rows = headers.toArray( new MemberHeader[ headers.size() ] );
			if ( rows.length > 1 ) {
				// Sorting is skipped for a single header. Ties in compareNames keep their order,
				// since Arrays.sort on objects is stable.
				Arrays.sort( rows, new NicknameComparator4( this ) );
			}
		} else {
			rows = null;
		}
		invalidate();
		validate();
	}
	
}
