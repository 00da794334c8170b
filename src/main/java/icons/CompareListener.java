/*
 * Callback pair a comparison reports to: success with the compare object, or failure with kind,
 * title and message.
 */
package icons;

public interface CompareListener {
	public void onCompared(DiagramCompare compare);
	public void onError(int kind , String title, String message);
}
