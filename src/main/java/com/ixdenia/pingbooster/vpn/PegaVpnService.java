/*
 * Each start command builds a fresh tunnel, allowing only those packages whose "app-list" entry is
 * exactly "true". The established descriptor is the service's only state. A later start replaces
 * it, a refused establish stops the service and leaves the old descriptor for onDestroy to close,
 * and onDestroy always closes whatever is held.
 */
package com.ixdenia.pingbooster.vpn;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;

/** The tunnel for the games chosen in "app-list"; only their traffic goes through it. */
public class PegaVpnService extends VpnService {
    public ParcelFileDescriptor vpnInterface;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Builder builder = new Builder()
                .setSession("Ping Booster")
                .addAddress("10.8.0.2", 32)
                .addDnsServer("1.1.1.1")
                .addDnsServer("8.8.8.8");
        try {
            // A new PreferenceStore opens the same "settings" file MainActivity writes, so the
            // service sees the latest choices. For example, {"a":"true","b":"false"} allows only
            // a.
            JSONObject appList = new JSONObject(new PreferenceStore(this).preferences.getString("app-list", "{}"));
            for (Iterator<String> keys = appList.keys(); keys.hasNext(); ) {
                String packageName = keys.next();
                // If no entry is allowed, addAllowedApplication is never called, and
                // VpnService.Builder then routes every app through the tunnel.
                if ("true".equals(appList.optString(packageName))) {
                    try {
                        builder.addAllowedApplication(packageName);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.w("PegaVpnService", "Not installed: " + packageName);
                    }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ParcelFileDescriptor established = builder.establish();
        // null when the user has revoked the consent
        if (established == null) {
            // START_NOT_STICKY keeps the system from recreating a service that could not establish
            // anything.
            stopSelf();
            return START_NOT_STICKY;
        }
        // The old tunnel is closed only after the new one exists, so a restart swaps interfaces in
        // place; if establish fails, the old one stays open until onDestroy.
        closeInterface();
        vpnInterface = established;
        // START_STICKY lets the system restart the service with a null intent, which works because
        // the intent is never read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        closeInterface();
        super.onDestroy();
    }

    /**
     * Safe to call repeatedly: the field is nulled after closing, and a failed close is only
     * logged, so onDestroy still completes.
     */
    private void closeInterface() {
        if (vpnInterface != null) {
            try {
                vpnInterface.close();
            } catch (IOException e) {
                Log.w("PegaVpnService", "Closing the tunnel failed", e);
            }
            vpnInterface = null;
        }
    }
}
