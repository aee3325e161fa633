/*
 * Reuses objects to cut allocations: obtain hands back the most recently freed object, or asks the
 * factory for a new one when none is free, and free keeps up to 100 objects for reuse.
 */
package com.jaltanix.engine;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPool
{

        public ObjectPool(PoolObjectFactory factory)
        {
                this.factory = factory;
                this.maxSize = 100;
                this.freeObjects = new ArrayList<Object>(maxSize);
        }

        public final Object obtain()
        {
                // Takes from the end of the list, so removing the item needs no shifting.
                return freeObjects.size() == 0 ? factory.createObject() : freeObjects.remove(freeObjects.size() - 1);
        }

        
        public final void free(Object object)
        {
                // Once 100 objects are held, any further freed object is dropped; free does not
                // check for duplicates, so an object freed twice can be handed out twice.
                if(freeObjects.size() < maxSize)
                {
                        freeObjects.add(object);
                }
        }

        // Members
        private final PoolObjectFactory factory;
        private final int maxSize;
        private final List freeObjects;

}
