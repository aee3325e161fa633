/*
 * Supplies input events as an untyped List; GameHost.getEventSource returns one.
 */
package com.jaltanix.engine;

import java.util.List;

public interface EventSource
{
        List getEvents();
}
