/*
 * Boots the activity under Robolectric with a fake WebView package, then checks that the bridge's
 * WebView points at the local origin and that the bundled index page exists.
 */
package com.torsanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsBridgeAndShowsWebApp() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120";
        // The fake provider is set before the activity is built, so the WebView created during
        // setup sees a current package.
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setup() runs the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
        try (InputStream page = activity.getAssets().open("public/index.html")) {
            assertTrue(new String(page.readAllBytes()).contains("Torsanor"));
        }
    }
}
