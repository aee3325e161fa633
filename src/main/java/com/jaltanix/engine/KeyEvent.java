/*
 * Mutable record of a key event with a readable toString.
 */
package com.jaltanix.engine;

public final class KeyEvent
{
        public int keyCode;
        public char keyChar;
        public int type;
 
        @Override
        public final String toString()
        {
                final StringBuilder builder = new StringBuilder();
                // type 0 is a key press
                if(type == 0)
                        builder.append("key down, ");
                else
                        builder.append("key up, ");
                                
                // For example, type 0 with keyCode 29 and keyChar 'a' gives "key down, 29,a"; any
                // type other than 0 prints as key up.
                builder.append(keyCode);
                builder.append(",");
                builder.append(keyChar);
                
                return builder.toString();
        }
}
