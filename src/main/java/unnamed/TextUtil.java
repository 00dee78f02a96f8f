package unnamed;

/**
 * Number formatting that CLDC's String lacks.
 */
public class TextUtil {
	/**
	 * Left-pads the number with '0' to at least digits characters; a longer number is kept whole.
	 */
	public static String pad(int value, int digits) {
		StringBuffer text = new StringBuffer(String.valueOf(value));
		while (text.length() < digits)
			text.insert(0, '0');
		return text.toString();
	}
}
