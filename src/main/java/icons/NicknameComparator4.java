package icons;

import java.util.Comparator;

/**
 * Orders member headers by nickname, using StoryBoard.compareNames.
 */
class NicknameComparator4 implements Comparator {
	
	final StoryRowsPane pane;
	
	NicknameComparator4(StoryRowsPane pane) {
		this.pane = pane;
	}

    /**
     * @param header1
     * @param header2
     * @return Does a String compare of the member nicknames of
     *         <code>header1</code> and <code>header2</code>.
     */
    public int compareByNickname( MemberHeader header1, MemberHeader header2 ) {
        return StoryBoard.compareNames( header1.getMember().getNickname(), header2.getMember().getNickname() );
    }
    
    /**
     * @param this1
     * @param that1
     * @return Casts both arguments to {@link MemberHeader} and passes the resulting args to
     *         {@link #compareByNickname(MemberHeader, MemberHeader)}
     */
    @Override
    public int compare( Object this1, Object that1 ) {
        // Arguments that are not MemberHeader throw ClassCastException.
        MemberHeader header1 = ( MemberHeader )this1;
        MemberHeader header2 = ( MemberHeader )that1;
        return compareByNickname( header1, header2 );
    }
}
