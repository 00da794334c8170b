/*
 * Exposes a statement's Detail through IUseCaseStatement. Every getter reads from the Detail, and
 * every setter checks writability before writing through, so the wrapper keeps no copy of the
 * values.
 */
package icons;

import com.vp.plugin.model.IUseCaseStatement;

/**
 * Wrapper over a Detail holding the actor, function and business value of a story
 * statement.
 */
public class UseCaseStatementWrapper extends MetaModelElementWrapper implements IUseCaseStatement {
	protected final Detail statementData;

	public UseCaseStatementWrapper(ModelElement2 modelElement2) {
		// The cast throws at construction for any element that is not a Detail, so a built wrapper
		// always holds one.
		this.statementData = (Detail) modelElement2;
	}

	@Override
	public ModelElement2 getModelElement() {
		return this.statementData;
	}

	public String toDisplayText() {
		// The display text is built by StoryUtils from the whole statement and is not stored.
		return StoryUtils.describeStory(this.statementData);
	}

	public void setActor(String str) {
		// Runs before the write, so a rejected call changes nothing.
		checkWritable();
		this.statementData.setActor(str);
	}

	public String getActor() {
		return this.statementData.getActor();
	}

	public void setFunction(String str) {
		checkWritable();
		this.statementData.setFunction(str);
	}

	public String getFunction() {
		return this.statementData.getFunction();
	}

	public void setBusinessValue(String str) {
		checkWritable();
		this.statementData.setBusinessValue(str);
	}

	public String getBusinessValue() {
		return this.statementData.getBusinessValue();
	}
}
