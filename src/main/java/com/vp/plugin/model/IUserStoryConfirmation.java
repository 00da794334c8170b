/*
 * A confirmation of a user story; it reports only whether it is confirmed.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a User Story Confirmation.
 */
public interface IUserStoryConfirmation extends IModelElement
{
	boolean isConfirmed();
}
