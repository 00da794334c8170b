package icons;

/**
 * Fill color and transparency of the fact type fill model; both stay null until set.
 */
class FactTypeColorModel {

	private Long fillColor;
	private Long fillTransparency;
	
	public FactTypeColorModel() {
	}
	
	/**
	 * @param fillColor the fillColor to set
	 */
	public void setFillColor(Long fillColor) {
		this.fillColor = fillColor;
	}
	/**
	 * @return the fillColor
	 */
	public Long getFillColor() {
		return fillColor;
	}
	/**
	 * @param fillTransparency the fillTransparency to set
	 */
	public void setFillTransparency(Long fillTransparency) {
		this.fillTransparency = fillTransparency;
	}
	/**
	 * @return the fillTransparency
	 */
	public Long getFillTransparency() {
		return fillTransparency;
	}
	
}
