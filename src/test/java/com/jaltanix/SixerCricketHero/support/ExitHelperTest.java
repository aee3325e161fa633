/*
 * Checks that checkFirstLaunch reports a first launch only on its first call in the process.
 */
package com.jaltanix.SixerCricketHero.support;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExitHelperTest
{
        @Test
        public void onlyTheFirstCheckInTheProcessIsTheFirstLaunch()
        {
                // This passes only if nothing earlier in the same process has called
                // checkFirstLaunch.
                ExitHelper.checkFirstLaunch();
                assertTrue(ExitHelper.firstLaunch);
                ExitHelper.checkFirstLaunch();
                assertFalse(ExitHelper.firstLaunch);
        }
}
