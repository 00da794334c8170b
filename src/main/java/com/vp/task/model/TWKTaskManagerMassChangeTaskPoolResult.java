package com.vp.task.model;

/**
 * The answer of the task management service to moving tasks to another task pool.
 */
public class TWKTaskManagerMassChangeTaskPoolResult extends TWKTaskManagerMassChangeResult
{
}
