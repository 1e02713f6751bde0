/*
 * Checks Utilities' timer text and its conversions between playback position and percentage.
 */
package utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UtilitiesTest {

    Utilities utilities = new Utilities();

    @Test
    public void timerShowsHoursOnlyWhenThereAreAny() {
        // 3725000 ms is 1 h 2 min 5 s, while 65000 ms is 1 min 5 s and has no hour field.
        assertEquals("1:02:05", utilities.milliSecondsToTimer(3725000));
        assertEquals("1:05", utilities.milliSecondsToTimer(65000));
    }

    @Test
    public void percentageAndSeekPositionWorkInWholeSeconds() {
        // 45500 of 90999 ms gives 45 of 90 whole seconds, which is 50 percent. Fifty percent of 90
        // s gives back 45000 ms.
        assertEquals(50, utilities.getProgressPercentage(45500, 90999));
        assertEquals(45000, utilities.progressToTimer(50, 90999));
    }
}
