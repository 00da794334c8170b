/*
 * A plain mutable holder of two string ids. The no-argument constructor leaves both null, and
 * nothing checks either value. ConcurrentStateShapeBase saves and restores exactly these two
 * fields.
 */
package icons;

/**
 * One concurrent region of a state shape (see {@link ConcurrentStateShape}): the id of the shape
 * that shows the region and the id of the region's model element.
 */
public class ConcurrentRegion {
	private String regionId;
	private String regionModelId;

	public ConcurrentRegion() {
	}

	public ConcurrentRegion(String regionId, String regionModelId) {
		this.regionId = regionId;
		this.regionModelId = regionModelId;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public String getRegionModelId() {
		return regionModelId;
	}

	public void setRegionModelId(String regionModelId) {
		this.regionModelId = regionModelId;
	}
}
