/*
 * Supplies the frame's project to the link that UseCaseFrame.ensureLinkShown creates.
 */
package icons;

class FrameProjectContext extends ProjectContext
{
	FrameProjectContext(UseCaseFrame aFrame)
	{
		this.frame = aFrame;
	}

	@Override
	public Project getProject() {
		return this.frame.project;
	}
	final UseCaseFrame frame;
}
