/*
 * Adds an integer quality score and a string quality reason to the scored-element base, with -1
 * standing for an unset score. Both are written to and read from JSON and exposed through property
 * methods dispatched by id. Each setter acts only on a real change, then marks the element
 * modified, fires a property change and refreshes the ticket.
 */
package icons;

import java.io.IOException;

public abstract class QualityElement
extends ScoredElementBase
{
	public static final String QUALITY_SCORE_PROPERTY = "qualityScore",
			QUALITY_REASON_PROPERTY = "qualityReason";

	/**
	 * -1 means unset; it is never saved, and the IntProperty descriptor uses the same -1 default.
	 */
	private int qualityScore = -1;

	private String qualityReason = null;

	public QualityElement(final ElementContext context) {
		super(context);
	}

	/**
	 * @see QualityElement#getQualityScore 
	 */
	public void setQualityScore(final int value) {
		// Ints compare by value, so setting the same score again fires nothing.
		if (qualityScore != value) {
			final int oldValue = qualityScore;
			qualityScore = value;
			modified();
			r_firePropertyChange(QUALITY_SCORE_PROPERTY, oldValue, value);
			r_updateTicketFromProject();
		}
	}

	/**
	 * @see QualityElement#setQualityScore
	 */
	public int getQualityScore() {
		return qualityScore;
	}

	@Override
	protected JsonObject r_save(final SaveContext session) throws IOException {
		final JsonObject result = super.r_save(session);
		// An unset score of -1 is left out of the JSON, so loading keeps the -1 default.
		if (qualityScore != -1) {
			r_saveSetProperty(result, QUALITY_SCORE_PROPERTY, qualityScore);
		}
		if (qualityReason != null) {
			r_saveSetProperty(result, QUALITY_REASON_PROPERTY, qualityReason);
		}
		return result;
	}

	@Override
	protected void r_load(final JsonObject jobject, final LoadContext context)
			throws IOException, LoadException {
		super.r_load(jobject, context);
		// The current values act as fallbacks when the keys are missing.
		qualityScore = r_loadGetPropertyAsInt(jobject, QUALITY_SCORE_PROPERTY,
				qualityScore);
		qualityReason = r_loadGetPropertyAsString(jobject,
				QUALITY_REASON_PROPERTY, qualityReason);
	}

	@Override
	public ModelProperty getModelPropertyByName(final String id) {
		if (QUALITY_SCORE_PROPERTY.equals(id)) {
			return new IntProperty(this, QUALITY_SCORE_PROPERTY,
					"Quality Score", true, -1);
		} else if (QUALITY_REASON_PROPERTY.equals(id)) {
			return new StringModelProperty(this, QUALITY_REASON_PROPERTY,
					"Quality Reason", true, null);
		} else {
			return super.getModelPropertyByName(id);
		}
	}

	@Override
	public PropertyReference getOrCreatePropertyReferencedBy(
			final String propertyName) {
		// Adds nothing of its own and simply delegates to the superclass.
		return super.getOrCreatePropertyReferencedBy(propertyName);
	}

	@Override
	public boolean setModelPropertyAsInt(final String id, final int value) {
		if (QUALITY_SCORE_PROPERTY.equals(id)) {
			setQualityScore(value);
			return true;
		} else {
			return super.setModelPropertyAsInt(id, value);
		}
	}

	@Override
	public int getModelPropertyAsInt(final String id) {
		if (QUALITY_SCORE_PROPERTY.equals(id)) {
			return getQualityScore();
		} else {
			return super.getModelPropertyAsInt(id);
		}
	}

	@Override
	public String getModelPropertyAsString(final String id) {
		if (QUALITY_SCORE_PROPERTY.equals(id)) {
			// Returns the score as text, so an unset score reads as "-1"; string writes for the
			// score id are not handled in this class and go to the superclass.
			return String.valueOf(getQualityScore());
		} else if (QUALITY_REASON_PROPERTY.equals(id)) {
			return getQualityReason();
		} else {
			return super.getModelPropertyAsString(id);
		}
	}

	@Override
	public boolean setModelPropertyAsString(final String id, final String value) {
		if (QUALITY_REASON_PROPERTY.equals(id)) {
			setQualityReason(value);
			return true;
		} else {
			return super.setModelPropertyAsString(id, value);
		}
	}

	/**
	 * @see QualityElement#getQualityReason
	 */
	public void setQualityReason(final String value) {
		// The identity test covers both values being null; otherwise equals decides whether the
		// reason changed.
		if ((qualityReason != value && (qualityReason == null || !qualityReason
				.equals(value)))) {
			final String oldValue = qualityReason;
			qualityReason = value;
			modified();
			r_firePropertyChange(QUALITY_REASON_PROPERTY, oldValue, value);
			r_updateTicketFromProject();
		}
	}

	/**
	 * @see QualityElement#setQualityReason
	 */
	public String getQualityReason() {
		return qualityReason;
	}

}
