package com.vp.task.model;

/**
 * The answer of the task management service to changing the assignee of tasks.
 */
public class TWKTaskManagerMassChangeAssigneeResult extends TWKTaskManagerMassChangeResult
{
}
