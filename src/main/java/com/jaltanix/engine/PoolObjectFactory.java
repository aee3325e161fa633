package com.jaltanix.engine;

/**
 * Supplies a fresh object whenever ObjectPool has none free.
 */
public abstract interface PoolObjectFactory
{
        public abstract Object createObject();
}
