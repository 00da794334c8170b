package com.vp.task.model;

/**
 * A tag of the task management service.
 */
public class TWKTag extends TWKTagLookup
{
}
