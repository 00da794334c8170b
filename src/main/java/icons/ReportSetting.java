/*
 * Declares a diagram item that carries a Page payload and a text label.
 */
package icons;

public interface ReportSetting extends DiagramItem {
	public void setPayload(Page p);
	public Page getPayload();
	
	  public void setLabel(String label);

	  public String getLabel();
}
