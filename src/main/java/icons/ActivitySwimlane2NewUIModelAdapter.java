/*
 * Adapts an ActivitySwimlane2NewModel state to IActivitySwimlane2NewUIModel by passing each
 * property read and write straight to it. Every setter calls ensureWritable, then writes the value
 * into the model, then records an access with one fixed tag. Every getter records an access with a
 * second fixed tag before it reads. The three id arrays and two flags are held only by the wrapped
 * model, not by this adapter.
 */
package icons;

import com.vp.plugin.diagram.shape.IActivitySwimlane2NewUIModel;

public class ActivitySwimlane2NewUIModelAdapter extends AbstractShapeUIModel implements IActivitySwimlane2NewUIModel
{
	/**
	 * The same object handed to the base constructor, kept under its concrete type so the swimlane
	 * setters and getters can be called on it.
	 */
	protected final ActivitySwimlane2NewModel model;

	public ActivitySwimlane2NewUIModelAdapter(ComponentState model)
	{
		super(model);
		// Throws ClassCastException for any other state type, after the base constructor has
		// already run.
		this.model = (ActivitySwimlane2NewModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model;
	}

	/*
	 * @see icons.ActivitySwimlane2NewModel#setHorizontalPartitionIds()
	 */
	public void setHorizontalPartitionIds(String[] value)
	{
		// Runs before the write, so if it throws, the model is unchanged and no access is
		// recorded.
		ensureWritable();
		model.setHorizontalPartitionIds(value);
		// Recorded only once the write has returned.
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ActivitySwimlane2NewModel#getHorizontalPartitionIds()
	 */
	public String[] getHorizontalPartitionIds()
	{
		// Recorded before the read, so it is recorded even if the read throws.
		model.recordAccess("7UdFrDg2Pl");
		return model.getHorizontalPartitionIds();
	}

	/*
	 * @see icons.ActivitySwimlane2NewModel#setVerticalPartitionIds()
	 */
	public void setVerticalPartitionIds(String[] value)
	{
		ensureWritable();
		model.setVerticalPartitionIds(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ActivitySwimlane2NewModel#getVerticalPartitionIds()
	 */
	public String[] getVerticalPartitionIds()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getVerticalPartitionIds();
	}

	/*
	 * @see icons.ActivitySwimlane2NewModel#setCompartmentIds()
	 */
	public void setCompartmentIds(String[] value)
	{
		ensureWritable();
		model.setCompartmentIds(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ActivitySwimlane2NewModel#getCompartmentIds()
	 */
	public String[] getCompartmentIds()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getCompartmentIds();
	}

	/*
	 * @see icons.ActivitySwimlane2NewModel#setValidatePartitionsForConvert()
	 */
	public void setValidatePartitionsForConvert(boolean value)
	{
		ensureWritable();
		model.setValidatePartitionsForConvert(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ActivitySwimlane2NewModel#isValidatePartitionsForConvert()
	 */
	public boolean isValidatePartitionsForConvert()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.isValidatePartitionsForConvert();
	}

	/*
	 * @see icons.ActivitySwimlane2NewModel#setRequestFitPartitionHeadersHeight()
	 */
	public void setRequestFitPartitionHeadersHeight(boolean value)
	{
		ensureWritable();
		model.setRequestFitPartitionHeadersHeight(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ActivitySwimlane2NewModel#isRequestFitPartitionHeadersHeight()
	 */
	public boolean isRequestFitPartitionHeadersHeight()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.isRequestFitPartitionHeadersHeight();
	}
}
