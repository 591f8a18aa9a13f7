/*
 * Robolectric tests that drive MainActivity end to end. Each test installs fake games, builds the
 * activity through the full lifecycle, drains the main looper, and then checks preferences, views,
 * started services, dialogs and logs. Shadows stand in for VPN consent, network capabilities and
 * toasts; ShadowVpnServiceBuilder records what the service establishes.
 */
package com.ixdenia.pingbooster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.GameListAdapter;
import adrequest.AdRequest;
import adsclient.MobileAdsSettingManager;
import app.ui.AdLoadCallback;
import builders.AdRequestBuilder;
import com.ixdenia.pingbooster.vpn.PegaVpnService;
import interstitial.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import vpnshadow.ShadowVpnServiceBuilder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void consentGiven() {
        // A null prepare result means consent is already granted, so connect skips the consent
        // activity; only the consent test overrides it.
        ShadowVpnService.setPrepareResult(null);
    }

    void start(String... games) {
        // Games are installed before the activity is built so that its start-up sees them.
        StartMainActivity.installGames(games);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the work the activity posted to the main looper while starting, such as ad
        // callbacks.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String pref(String key) {
        // Returns null for an absent key, so tests can tell "never written" apart from "false".
        return activity.preferenceStore.preferences.getString(key, null);
    }

    String text(View view) {
        return ((TextView) view).getText().toString();
    }

    Intent startedService() {
        // Pops the next recorded service start, or null if there is none, so each start can be
        // asserted only once.
        return shadowOf(activity).getNextStartedService();
    }

    void assertServiceStarted() {
        assertEquals(PegaVpnService.class.getName(), startedService().getComponent().getClassName());
    }

    /**
     * Attaches VPN or Wi-Fi capabilities to the active network, then broadcasts
     * CONNECTIVITY_ACTION so the registered receiver re-reads isVpnActive.
     */
    void setVpnNetwork(boolean vpn) {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(vpn ? NetworkCapabilities.TRANSPORT_VPN : NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    @Test
    public void startListsKnownGamesFirstAndPreselectsThem() throws Exception {
        // Three of the four packages are listed first and preselected. The unrecognised racing
        // game comes last, at index 3, gets no preference key and is left out of app-list, which
        // therefore has 3 entries.
        start("com.example.racing", "com.tencent.ig", "com.dts.freefiremax", "com.pubg.imobile");
        ArrayList<String> order = new ArrayList<>();
        for (Object game : activity.games) {
            order.add(((models.GameInfo) game).packageName);
        }
        assertEquals("com.dts.freefiremax", order.get(0));
        assertEquals("com.example.racing", order.get(3));
        assertEquals("true", pref("defined"));
        assertEquals("true", pref("com.tencent.ig"));
        assertNull(pref("com.example.racing"));
        JSONObject appList = new JSONObject(pref("app-list"));
        assertEquals(3, appList.length());
        assertFalse(appList.has("com.example.racing"));
        assertFalse(activity.loadingDialog.dialog.isShowing());
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void noGamesHidesTheSheetAndShowsTheEmptyText() {
        // With no games installed, the first-run mark "defined" is never written.
        start();
        assertEquals(View.GONE, activity.activityViews.bottomSheet.getVisibility());
        assertEquals(View.VISIBLE, activity.activityViews.emptyText.getVisibility());
        assertNull(pref("defined"));
    }

    @Test
    public void tappingTheSheetExpandsAndCollapsesIt() {
        start("com.tencent.ig");
        activity.activityViews.bottomSheet.performClick();
        idle();
        // 3 and 4 are BottomSheetBehavior.STATE_EXPANDED and STATE_COLLAPSED; each click toggles
        // between them.
        assertEquals(3, activity.bottomSheetBehavior.getState());
        activity.activityViews.bottomSheet.performClick();
        idle();
        assertEquals(4, activity.bottomSheetBehavior.getState());
    }

    @Test
    public void togglingARowSavesTheChoiceAndRestartsAnActiveVpn() throws Exception {
        start("com.tencent.ig", "com.example.racing");
        RecyclerView list = activity.activityViews.gameList;
        GameListAdapter.Row tencent = (GameListAdapter.Row) list.findViewHolderForAdapterPosition(0);
        GameListAdapter.Row racing = (GameListAdapter.Row) list.findViewHolderForAdapterPosition(1);
        assertTrue(tencent.toggle.isChecked());
        // Clicking the unchecked switch calls choose with true, which writes both the key and the
        // app-list entry.
        racing.toggle.performClick();
        assertEquals("true", pref("com.example.racing"));
        assertTrue(new JSONObject(pref("app-list")).has("com.example.racing"));
        // No VPN is active yet, so saving the choice starts no service.
        assertNull(startedService());
        // Once the network reports a VPN transport, unchecking a row restarts the service and
        // removes the package from app-list.
        setVpnNetwork(true);
        tencent.toggle.performClick();
        assertEquals("false", pref("com.tencent.ig"));
        assertFalse(new JSONObject(pref("app-list")).has("com.tencent.ig"));
        assertServiceStarted();
    }

    @Test
    public void adSdkStartUpReachesTheCallbackOnce() throws Exception {
        java.lang.reflect.Field instance = MobileAdsSettingManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the private static singleton by reflection, so this test sees a fresh ad start-up
        // whatever earlier tests in the same JVM did.
        instance.set(null, null);
        start("com.tencent.ig");
        assertTrue(MobileAdsSettingManager.getInstance().isInitialized);
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").stream().filter(l -> l.msg.equals("Ads initialized: {MobileAds=READY}")).count());
        controller.destroy();
        start();
        // A second activity start in the same process adds no further "Ads initialized" line, so
        // the count stays at 1.
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").stream().filter(l -> l.msg.startsWith("Ads initialized")).count());
    }

    @Test
    public void connectShowsTheLoadedAdAndStartsTheVpnOnDismissal() {
        start("com.tencent.ig");
        InterstitialAd ad = activity.interstitialAd;
        activity.activityViews.connectCard.performClick();
        // The activity drops its reference once the ad is shown, so the same ad is never offered
        // twice.
        assertNull(activity.interstitialAd);
        assertServiceStarted();
        // an ad shows once
        ad.show(activity);
        // Showing the already used ad again starts no second service.
        assertNull(startedService());
    }

    @Test
    public void withoutAnAdConnectStartsTheVpnAtOnce() {
        start("com.tencent.ig");
        // Loading again through AdLoadCallback leaves interstitialAd null after idling, so the
        // next connect has no ad to show.
        InterstitialAd.load(activity, "", new AdRequest(new AdRequestBuilder(21)), new AdLoadCallback(activity));
        idle();
        assertNull(activity.interstitialAd);
        activity.activityViews.connectCard.performClick();
        // Without an ad, the status shows "Loading..." and the service starts straight away.
        assertEquals("Loading...", text(activity.activityViews.statusText));
        assertServiceStarted();
    }

    @Test
    public void consentIsAskedForAndOnlyGrantedConsentStartsTheVpn() {
        Intent consent = new Intent("com.android.vpndialogs.ConfirmDialog");
        ShadowVpnService.setPrepareResult(consent);
        start("com.tencent.ig");
        // With no ad, connect goes straight to the consent step.
        activity.interstitialAd = null;
        activity.activityViews.connectCard.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(consent, asked);
        // A cancelled consent shows the toast and starts nothing; the second attempt is granted
        // and starts the service.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals("VPN permission denied. Cannot start VPN.", ShadowToast.getTextOfLatestToast());
        assertNull(startedService());
        activity.activityViews.connectCard.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertServiceStarted();
    }

    @Test
    public void theServiceTunnelsTheChosenGamesAndTheStatusShowsIt() throws Exception {
        start("com.tencent.ig", "com.example.racing");
        // Overwrites app-list with one chosen, one "false" and one uninstalled package, so only
        // the first may be allowed.
        activity.preferenceStore.save("app-list", "{\"com.tencent.ig\":\"true\",\"com.example.racing\":\"false\",\"com.gone.game\":\"true\"}");
        PegaVpnService service = Robolectric.buildService(PegaVpnService.class).create().startCommand(0, 1).get();
        assertNotNull(service.vpnInterface);
        assertEquals(java.util.List.of("com.tencent.ig"), ShadowVpnServiceBuilder.established.allowedApps);
        idle();
        assertEquals(activity.getString(R.string.vpn_active), text(activity.activityViews.statusText));
        assertEquals(activity.getString(R.string.connected), text(activity.activityViews.connectText));
        setVpnNetwork(false);
        assertEquals(activity.getString(R.string.vpn_inactive), text(activity.activityViews.statusText));
        // consent revoked: nothing is established and the service stops
        ShadowVpnService.setPrepareResult(new Intent());
        // Called directly with a null intent, which onStartCommand never reads.
        service.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void backAsksBeforeLeavingAndPauseAndDestroyCleanUp() {
        start("com.tencent.ig");
        // Goes through the dispatcher so that BackPressedCallback handles the press.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(activity.dialogList.contains(dialog));
        controller.pause();
        // Pausing unregisters the connectivity receiver; resume registers it again before the
        // dialog is answered.
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
        controller.resume();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Destroy dismisses the dialogs the activity recorded and clears receiverRegistered.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        assertFalse(activity.receiverRegistered);
    }
}
