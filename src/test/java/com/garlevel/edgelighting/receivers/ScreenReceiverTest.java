/*
 * Checks that ScreenReceiver takes a wake lock only on screen-off, and only while the static
 * MainActivity.EDGELIGHT_ENABLED is set. The flag is static, so it is cleared after the test.
 */
package com.garlevel.edgelighting.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.garlevel.edgelighting.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ScreenReceiverTest {

    @After
    public void clearFlag() {
        MainActivity.EDGELIGHT_ENABLED = false;
    }

    @Test
    public void screenOffWakesTheScreenOnlyWhileEdgeLightIsEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        ScreenReceiver receiver = new ScreenReceiver();

        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(ShadowPowerManager.getLatestWakeLock());

        MainActivity.EDGELIGHT_ENABLED = true;
        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
        // Screen-on takes no lock even while enabled.
        assertNull(ShadowPowerManager.getLatestWakeLock());

        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_OFF));
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertEquals("TrueEdge:wakelock", shadowOf(wakeLock).getTag());
        // Acquired exactly once and no longer held after onReceive returns.
        assertEquals(1, shadowOf(wakeLock).getTimesHeld());
        assertFalse(wakeLock.isHeld());
    }
}
