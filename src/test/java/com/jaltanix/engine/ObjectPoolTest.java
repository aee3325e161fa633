/*
 * Checks that the pool keeps at most 100 freed objects and hands them back last in first out.
 * After that it falls back to its factory.
 */
package com.jaltanix.engine;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectPoolTest
{
        @Test
        public void thePoolKeepsAtMost100FreeObjectsAndThenCreatesNewOnes()
        {
                ObjectPool pool = new ObjectPool(() -> "new");
                // 101 objects, 0 to 100, are freed; the pool is full at 100, so 100 is dropped.
                for(int i = 0; i <= 100; i++)
                        pool.free(i);
                // Last in first out: 99 comes back first and 0 last.
                for(int i = 99; i >= 0; i--)
                        assertEquals(i, pool.obtain());
                assertEquals("new", pool.obtain());
        }
}
