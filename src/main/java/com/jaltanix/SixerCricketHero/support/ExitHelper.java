/*
 * Keeps two process-wide static flags: checkFirstLaunch sets firstLaunch true on its first call
 * and false on every later call, and exitApp ends the process.
 */
package com.jaltanix.SixerCricketHero.support;

public final class ExitHelper
{
        private static boolean awaitingLaunch = true;
        public static boolean firstLaunch;
        

        public final static void checkFirstLaunch()
        {
                if(awaitingLaunch)
                {
                        firstLaunch = true;

                        awaitingLaunch = false;
                }
                else
                {
                        firstLaunch = false;
                }
        }
        
        public final static void exitApp()
        {
                // Status 0 ends the whole process, not just the current activity.
                System.exit(0);
        }

}
