/*
 * On realize, reads the Rank attribute and queues it, paired with the owning use case, in the
 * report's pending data instead of applying it at once.
 */
package icons;

/*
 * this class is to set 'rank' property of use case.
 */
public class RankLoader extends ElementHandler {
	@Override
	public void initElement(
		ModelElement2 newElement,
		XmlElement props,
		SaveContext context) {
	}

	@Override
	public void realizeElement(
		XmlElement props,
		ModelElement2 newElement,
		LoadContext context,
		LoadReport report) {

		String rank = props.getString("Rank", (String) null);
		// Without a Rank attribute nothing is queued. The cast requires the element's owner to be
		// a UseCase.
		if (rank != null) {
			report.pending.addRank(
				new RankAssignment(
					rank,
					(UseCase)
						newElement
							.getOwnerAsMetaModelElement()));
		}
	}
}
