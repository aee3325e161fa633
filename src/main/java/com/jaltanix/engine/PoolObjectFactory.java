/*
 * Creates a new object when ObjectPool.obtain finds no free one.
 */
package com.jaltanix.engine;

public interface PoolObjectFactory
{
        Object createObject();
}
