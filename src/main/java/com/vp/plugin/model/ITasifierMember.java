package com.vp.plugin.model;

/**
 * Plug-in view of a member of a task management project.
 */
public interface ITasifierMember extends IModelElement
{
}
