/*
 * Mutable record of a touch event with a readable toString.
 */
package com.jaltanix.engine;

public final class TouchEvent
{
        public int type;
        public int x;
        public int y;
        public int pointer;

        @Override
        public final String toString()
        {
                final StringBuilder builder = new StringBuilder();
                // type 0 is down, 2 is dragged, anything else is up
                if(type == 0)
                        builder.append("touch down, ");
                else if(type == 2)
                        builder.append("touch dragged, ");
                else
                        builder.append("touch up, ");
                
                // For example, type 2 with pointer 1, x 40 and y 60 gives "touch dragged,
                // 1,40,60"; types other than 0 and 2, such as 1, print as touch up.
                builder.append(pointer);
                builder.append(",");
                builder.append(x);
                builder.append(",");
                builder.append(y);
                
                return builder.toString();
        }

}
