/*
 * Checks that the package Robolectric loads is this skin: its package name, its label resource and
 * the text that label resolves to, and its theme by both id and entry name.
 */
package com.evmerel.vivomusic.bluegreen_61_skin;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinIdentityTest {

    @Test
    public void loadedPackageIsTheSkinWithItsLabelAndTheme() {
        Context skin = RuntimeEnvironment.getApplication();
        ApplicationInfo info = skin.getApplicationInfo();
        assertEquals("com.evmerel.vivomusic.bluegreen_61_skin", skin.getPackageName());
        assertEquals(R.string.app_name, info.labelRes);
        // The label comes from labelRes, resolved through the package's own strings.
        assertEquals("Blue green", skin.getPackageManager().getApplicationLabel(info).toString());
        assertEquals(R.style.AppTheme, info.theme);
        assertEquals("AppTheme", skin.getResources().getResourceEntryName(info.theme));
    }
}
