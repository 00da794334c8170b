/*
 * Orders diagram elements by nickname: null or empty nicknames come first, and the rest are
 * compared case-insensitively, through a collator when one could be created or
 * String.compareToIgnoreCase otherwise.
 */
package icons;

import java.text.Collator;
import java.util.Comparator;

/**
 * Compares elements by nickname.
 * 
 */
public class NicknameComparator implements Comparator
{
	private Collator collator;

	public NicknameComparator()
	{
		if (CollatorProvider.isEnabled()) {
			try {
				collator = CollatorProvider.createCollator();
			} catch (Exception ex) {
				// A failure is only logged, which leaves collator null so the fallback comparison
				// is used.
				ErrorLogger.logError(ex);
			}
		}
	}

	public int compareNicknames(DiagramElement dm1, DiagramElement dm2)
	{
		int nResult =0;
		String sNickName1 = dm1.getNickname();
		String sNickName2 = dm2.getNickname();
			
		// Example: null vs "Bob" gives -1, "Bob" vs "" gives 1, and two empty or null nicknames
		// give 0.
		if ((sNickName1 == null) || (sNickName1.length() == 0)){
			if( (sNickName2 != null) && (sNickName2.length() > 0)){
                    	nResult =-1;                                                                                                     
			}
		}else{
			if((sNickName2 == null) || (sNickName2.length() == 0)){
                    	nResult =1;                                                                                                      
			}else{                
				if (collator != null) {
					// Both names are lower-cased first so that the collator also ignores case,
					// like the fallback.
					nResult = collator.compare(sNickName1.toLowerCase(), sNickName2.toLowerCase());
				} else {
					nResult = sNickName1.compareToIgnoreCase(sNickName2);
				}
			}	
		}		
		return nResult;
	}

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2)
	{
		return compareNicknames((DiagramElement) o1, (DiagramElement) o2);
	}
}
