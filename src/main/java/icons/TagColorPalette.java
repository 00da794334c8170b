package icons;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Palette of tag background colors; hands out colors not yet used by existing tags and picks a contrasting foreground.
 */
public class TagColorPalette {
	/**
	 * Created for the first info owner passed in; later owners get this same instance and its
	 * remaining colors.
	 */
	private static TagColorPalette instance;

	/**
	 * Entries are getRGB ints with full alpha, so a tag color removes an entry only when it is
	 * exactly equal to it.
	 */
	private static List palette = new ArrayList(Arrays.asList(new Integer[] { new Integer(new Color(182, 207, 245).getRGB()), 
			                                                                 new Integer(new Color(255, 117, 55).getRGB()), 
			                                                                 new Integer(new Color(66, 214, 146).getRGB()), 
			                                                                 new Integer(new Color(229, 229, 229).getRGB()), 
			                                                                 new Integer(new Color(246, 145, 178).getRGB()), 
			                                                                 new Integer(new Color(22, 167, 101).getRGB()), 
																			 new Integer(new Color(185, 154, 255).getRGB()), 
																			 new Integer(new Color(255, 173, 70).getRGB()), 
																			 new Integer(new Color(152, 215, 228).getRGB()), 
																			 new Integer(new Color(242, 178, 168).getRGB()), 
																			 new Integer(new Color(162, 220, 193).getRGB()),
																			 new Integer(new Color(255, 200, 175).getRGB()) 
																		}));

	/**
	 * Colors not yet handed out: null once all are used, never an empty list.
	 */
	private List available;

	/**
	 * Builds the <code>available</code> list from the palette colors not yet used as background by the info owner's tags; it is set to null when
	 * none are left.
	 * 
	 * @param infoOwner
	 */
	private TagColorPalette(InfoOwner infoOwner) {
		available = new ArrayList(palette);

		TagCollection tcol = infoOwner.getTagCollection(false);

		if (tcol != null) {
			Tag[] tags = tcol.getTags();

			if (tags != null) {
				for (Tag tag : tags) {
					// remove(Object) works by boxed value, not by index; a color that is not in
					// the palette removes nothing.
					available.remove(new Integer(tag.getBackgroundColor()));
				}
			}
		}
		// An empty list is turned into null so that assignColor falls back to random colors.
		if (available.isEmpty()) 
			available = null;
	}

	/**
	 * Synchronized singleton instance generator.
	 * 
	 * @param infoOwner
	 * @return
	 */
	public static synchronized TagColorPalette getInstance(InfoOwner infoOwner) {
		// Only the first infoOwner is used; arguments from later calls are ignored.
		if (instance == null) {
			instance = new TagColorPalette(infoOwner);
		}
		return instance;
	}

	/**
	 * Assigns an unused palette color as background, or a random palette color once all are used, and sets a contrasting foreground.
	 */
	public void assignColor(Tag tag) {
		if (available == null)
			tag.setBackgroundColor(randomColor());
		else if (available.size() == 1) {
			tag.setBackgroundColor(((Integer) available.get(0)).intValue());
			available = null;
		} else {
			// The index is in [0, size) because Math.random() is below 1.0.
			Integer integer = (Integer) available.get((int) (Math.random() * available.size()));

			available.remove(integer);
			tag.setBackgroundColor(integer.intValue());
		}
		// contrasting luminance....
		tag.setForegroundColor(TagColorPalette.contrastingColor(tag.getBackgroundColor()));
	}

	public static int randomColor() {
		return ((Integer) palette.get((int) (Math.random() * palette.size()))).intValue();
	}

	/**
	 * contrastingColor luminance calculation determining if black or white foreground color has to be set, centering at the 50%
	 * 
	 * @param color
	 * @return
	 */
	public static int contrastingColor(int color) {
		// Drops alpha so the right shift gives red in 0..255 even for negative ARGB ints.
		color &= 0x00FFFFFF;
		
		int r = color >> 16;
		int g = (color & 0xff00) >> 8;
		int b = color & 0xff;
		// For example, (255,117,55) gives 0.299*255 + 0.587*117 + 0.114*55 = 151, so black text;
		// (22,167,101) gives 116, so white text.
		int luminance = (int) (0.299 * r + 0.587 * g + 0.114 * b);

		// A luminance of exactly 128 counts as dark and gets white text.
		return luminance > 128 ? Color.BLACK.getRGB() : Color.WHITE.getRGB();
	}
}
