/*
 * Lists the device's installed games, shows ads and starts a VPN service for the user. The
 * constructor registers a result launcher for the VPN consent screen before the activity starts.
 * onCreate then binds the views, starts the ads SDK, builds the game list with four known titles
 * at the front, and marks known titles in preferences on first run. It also styles the system
 * bars, sets up the bottom sheet, shows a loading dialog and requests an interstitial ad. startVpn
 * either opens the consent screen through that launcher or starts PegaVpnService directly. The
 * connectivity receiver is registered in onResume and unregistered in onPause or onDestroy, and
 * the receiverRegistered flag pairs each register with at most one unregister.
 */
package com.ixdenia.pingbooster;

import activityresult.LifecycleContainer;
import activityresult.RegistryLauncher;
import activityresult.RegistryLifecycleObserver;

import adapters.GameListAdapter;

import adrequest.AdRequest;

import adsclient.ClientSingletons;
import adsclient.InitializationListener;
import adsclient.InitializationTask;
import adsclient.MobileAdsSettingManager;

import adsutil.AdExecutors;
import adsutil.AdLog;

import appcompat.AppCompatActivity;
import appcompat.AppCompatContextListener;
import appcompat.AppCompatStateProvider;

import builders.AdRequestBuilder;

import callbacks.BackPressedCallback;

import common.Checks;

import app.dialog.AdDialogHolder;

import interstitial.InterstitialAd;

import models.GameInfo;

import prefs.PreferenceStore;

import savedstate.ConnectivityReceiver;

import app.ui.AdInitCallback;
import app.ui.AdLoadCallback;
import app.ui.MainClickListener;
import app.ui.VpnPermissionCallback;

import viewbinding.ViewBindings;

import views.ActivityViews;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.InitFlags;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixdenia.pingbooster.vpn.PegaVpnService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created in initComponents, which onCreate calls before onResume can run, so it is non-null
     * by the time onResume registers it for connectivity broadcasts.
     */
    public ConnectivityReceiver connectivityReceiver;
    /**
     * True while connectivityReceiver is registered; onResume, onPause and onDestroy check and
     * flip it so the receiver is never registered twice or unregistered while not registered.
     */
    public boolean receiverRegistered = false;
    public BottomSheetBehavior bottomSheetBehavior;
    public ActivityViews activityViews;
    /**
     * GameInfo entries in display order: Free Fire Max first when installed, then the other known
     * titles, then every other game in the order the package manager returned them.
     */
    public ArrayList games;
    /**
     * Final and assigned in the constructor, because registration with the result registry must
     * happen before the activity reaches STARTED; startVpn launches through it.
     */
    public final RegistryLauncher vpnPermissionLauncher;
    /**
     * Dialogs here are dismissed in onDestroy if still showing; null entries are skipped.
     */
    public final ArrayList dialogList = new ArrayList();
    public PreferenceStore preferenceStore;
    public InterstitialAd interstitialAd;
    /**
     * Set only after the game list is built and first-run preferences are written.
     */
    public boolean gamesLoaded = false;
    /**
     * Dismissed in onDestroy only when it, its dialog, and the showing state are all present.
     */
    public AdDialogHolder adDialogHolder;
    public AdDialogHolder loadingDialog;
    /**
     * Holders added here are dismissed in onDestroy if their dialog is still showing; onCreate
     * adds loadingDialog.
     */
    public final ArrayList loadingDialogs = new ArrayList();
    /**
     * Added to the back-press dispatcher in initComponents, with this activity as its lifecycle
     * owner.
     */
    public final BackPressedCallback backPressedCallback = new BackPressedCallback(this);

    public MainActivity() {
        getSavedStateRegistry()
                .registerSavedStateProvider("androidx:appcompat", new AppCompatStateProvider(this));
        addOnContextAvailableListener(new AppCompatContextListener(this));

        // Receives the consent screen's result once the observer below dispatches it.
        VpnPermissionCallback vpnPermissionCallback = new VpnPermissionCallback(this);
        // The counter increments on each registration, so each launcher registered through this
        // activity gets a distinct key.
        String key = "activity_rq#" + this.nextLocalRequestCode.getAndIncrement();
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Registration is only allowed before STARTED, and a constructor runs before any lifecycle
        // callback, so this check passes here.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.");
        }
        StartActivityForResult contract = new StartActivityForResult();
        activityResultRegistry.registerKey(key);
        LinkedHashMap containers = activityResultRegistry.keyToLifecycleContainers;
        // An existing container for the key is reused; otherwise a new one is bound to this
        // activity's lifecycle, and either way it is stored back under the key.
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        // The observer ties delivery of the result for this key to the lifecycle, so the callback
        // runs only while the activity can handle it.
        RegistryLifecycleObserver observer = new RegistryLifecycleObserver(activityResultRegistry, key, vpnPermissionCallback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        this.vpnPermissionLauncher = new RegistryLauncher(activityResultRegistry, key, contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first: it calls super.onCreate, which has to run before the layout is inflated
        // and set.
        initComponents(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);

        // Look up the layout's views; missingId holds the id being looked up when one is absent.
        ActivityViews views = null;
        int missingId;
        // Each failed lookup breaks out with views still null and missingId naming the failing id,
        // which the exception below reports.
        bind: {
            missingId = R.id.bottom_sheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(root, missingId);
            if (bottomSheet == null) {break bind;}
            missingId = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(root, missingId);
            if (headerText == null) {break bind;}
            // These ids are only checked for presence; their views are not kept.
            missingId = R.id.header_layout;
            if (ViewBindings.findChildViewById(root, missingId) == null) {break bind;}
            missingId = R.id.logo;
            if (ViewBindings.findChildViewById(root, missingId) == null) {break bind;}
            missingId = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, missingId);
            if (contentLayout == null) {break bind;}
            missingId = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(root, missingId);
            if (emptyText == null) {break bind;}
            missingId = R.id.game_list;
            RecyclerView gameList = ViewBindings.findChildViewById(root, missingId);
            if (gameList == null) {break bind;}
            missingId = R.id.connect_card;
            CardView connectCard = ViewBindings.findChildViewById(root, missingId);
            if (connectCard == null) {break bind;}
            missingId = R.id.connect_layout;
            if (ViewBindings.findChildViewById(root, missingId) == null) {break bind;}
            missingId = R.id.connect_text;
            TextView connectText = ViewBindings.findChildViewById(root, missingId);
            if (connectText == null) {break bind;}
            missingId = R.id.connect_icon;
            ImageView connectIcon = ViewBindings.findChildViewById(root, missingId);
            if (connectIcon == null) {break bind;}
            missingId = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(root, missingId);
            if (statusText == null) {break bind;}
            missingId = R.id.status_layout;
            if (ViewBindings.findChildViewById(root, missingId) == null) {break bind;}
            missingId = R.id.info_card;
            if (ViewBindings.findChildViewById(root, missingId) == null) {break bind;}
            // Only the nine views the activity uses later are stored.
            views = new ActivityViews(0);
            views.bottomSheet = bottomSheet;
            views.headerText = headerText;
            views.contentLayout = contentLayout;
            views.emptyText = emptyText;
            views.gameList = gameList;
            views.connectCard = connectCard;
            views.connectText = connectText;
            views.connectIcon = connectIcon;
            views.statusText = statusText;
        }
        if (views == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        activityViews = views;
        setContentView(root);
        preferenceStore = new PreferenceStore(this);

        // The ads SDK starts before the slower scan of installed packages.
        InitializeAdmobSDK();

        games = new ArrayList();
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
        boolean freeFireMaxSeen = false;

        for (PackageInfo packageInfo : packageInfos) {
            try {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;

                // From Android O the manifest's game category decides; earlier, any package name
                // containing "game" counts, so "com.example.mygame" is listed and
                // "com.example.chess" is not.
                boolean isGame = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        ? (applicationInfo.category == ApplicationInfo.CATEGORY_GAME)
                        : (applicationInfo.packageName.toLowerCase().contains("game"));
                if (!isGame) {continue;}

                String appName = packageManager.getApplicationLabel(applicationInfo).toString();
                String packageName = applicationInfo.packageName;
                Drawable icon = packageManager.getApplicationIcon(applicationInfo);
                GameInfo gameInfo = new GameInfo(appName, packageName, icon);
                // Maps the four known titles to 0 through 3; -1 means an ordinary game.
                int index = -1;
                switch (packageName) {
                    case "com.dts.freefiremax":
                        index = 0; break;
                    case "com.pubg.imobile":
                        index = 1; break;
                    case "com.tencent.ig":
                        index = 2; break;
                    case "com.activision.callofduty.shooter":
                        index = 3; break;
                }
                // Free Fire Max always goes to the front. The other three known titles go right
                // after it if it was already added, else to the front. For packages seen as pubg,
                // freefiremax, tencent, the list goes [pubg], then [freefiremax, pubg], then
                // [freefiremax, tencent, pubg]. Other games are appended.
                switch (index) {
                    case 0:
                    {
                        games.add(0, gameInfo);
                        freeFireMaxSeen = true;
                        break;
                    }
                    case 1, 2, 3: {
                        if (freeFireMaxSeen) {games.add(1, gameInfo);}
                        else {games.add(0, gameInfo);}
                        break;
                    }
                    default:
                        games.add(gameInfo);
                        break;
                }
            } catch (Exception e) {
                Log.e("GameListFetcher", "Error fetching game info", e);
            }
        }

        // "no-data" means this seeding has never run. It runs only when at least one game was
        // found, so with an empty list "defined" stays unset and the seeding is retried on the
        // next launch.
        String defined = preferenceStore.preferences.getString("defined", "no-data");
        if (defined.equals("no-data") && !games.isEmpty()) {
            preferenceStore.save("defined", "true");
            // Only the four known titles are marked; any other package skips to the next entry.
            for (int i = 0; i < games.size(); i++) {
                String pack_name = ((GameInfo) games.get(i)).packageName;
                switch (pack_name) {
                    case "com.activision.callofduty.shooter":
                    case "com.pubg.imobile":
                    case "com.tencent.ig":
                    case "com.dts.freefiremax": break;
                    default: continue;
                }
                try {
                    // The stored JSON object is read, extended and written back on each pass, so
                    // two known games produce
                    // {"com.pubg.imobile":"true","com.dts.freefiremax":"true"}. A parse failure is
                    // rethrown unchecked and ends onCreate.
                    String json_str = preferenceStore.preferences.getString("app-list", "{}");
                    JSONObject jsonObject = new JSONObject(json_str);
                    jsonObject.put(pack_name, "true");
                    preferenceStore.save("app-list", jsonObject.toString());
                } catch (JSONException e) { throw new RuntimeException(e); }
                // Each known title also gets its own key alongside the shared "app-list" object.
                preferenceStore.save(pack_name, "true");
            }
        }
        gamesLoaded = true;

        Window window = getWindow();
        // The status and navigation bar colors set below take effect only with this flag set and
        // translucent status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.applicationColor));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.applicationColor));
        int barColor = ContextCompat.getColor(this, R.color.applicationColor);
        double r = Color.red(barColor);
        double g = Color.green(barColor);
        double b = Color.blue(barColor);

        // Weighted luma in 0..255. White (255,255,255) gives 255, ratio 1.0, so the second branch
        // sets LIGHT_STATUS_BAR. Pure red (255,0,0) gives 76.2, ratio 0.3, so all flags are cleared.
        double luma = (0.114 * b) + ((0.587 * g) + (0.299 * r));
        // The threshold is luma 127.5; a darker color keeps light bar icons, a lighter one asks
        // for dark status bar icons.
        if (luma/255 < 0.5) {window.getDecorView().setSystemUiVisibility(0);}
        else {window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);}

        activityViews.bottomSheet.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = activityViews.bottomSheet.getLayoutParams();
        // Reads the sheet's behavior from its CoordinatorLayout params and throws if the layout
        // does not give the sheet a BottomSheetBehavior.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        bottomSheetBehavior = (BottomSheetBehavior) behavior;
        // Collapsed, shown at the peek height set next.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The peek height comes from a dimension resource in pixels, so the collapsed sheet has
        // the same visible size on different screen densities.
        int peekHeight = getResources().getDimensionPixelSize(R.dimen.bottom_dialog_height);
        bottomSheetBehavior.setPeekHeight(peekHeight);

        // The second argument selects which action the shared listener runs: 1 here, 0 for the
        // connect card.
        activityViews.bottomSheet.setOnClickListener(new MainClickListener(this, 1));

        // With no games the sheet is hidden, so the content's bottom margin is zeroed to fill the
        // space, the empty message is shown, and no adapter is set.
        if (games.isEmpty()) {
            ((CoordinatorLayout.LayoutParams) activityViews.contentLayout.getLayoutParams()).bottomMargin = 0;
            activityViews.bottomSheet.setVisibility(View.GONE);
            activityViews.emptyText.setVisibility(View.VISIBLE);
        } else {
            // The adapter gets its own VpnPermissionCallback instance for this activity.
            GameListAdapter gameListAdapter = new GameListAdapter(games, this, new VpnPermissionCallback(this));
            activityViews.gameList.setAdapter(gameListAdapter);
        }

        // On Android P and below the connect card's corner radius is set here from a dimension
        // resource.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            activityViews.connectCard.setRadius(getResources().getDimensionPixelSize(R.dimen.cardCornerRadius));
        }

        // The loading dialog is shown before the ad request and tracked in loadingDialogs so
        // onDestroy can dismiss it.
        loadingDialog = new AdDialogHolder(this);
        View loadingView = getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
        TextView loadingText = ViewBindings.findChildViewById(loadingView, R.id.loading_text);
        if (loadingText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(loadingView.getResources().getResourceName(R.id.loading_text)));
        }
        loadingDialog.dialog.setContentView(loadingView);
        loadingText.setText("Loading...");
        loadingDialog.dialog.show();
        loadingDialogs.add(loadingDialog);

        activityViews.connectCard.setOnClickListener(new MainClickListener(this, 0));

        // The load runs asynchronously; its outcome is delivered to AdLoadCallback.
        String ad_id = getString(R.string.ad_main_interstitial_ad_unit_id);
        AdRequestBuilder requestBuilder = new AdRequestBuilder(21);
        AdRequest adRequest = new AdRequest(requestBuilder);
        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        InterstitialAd.load(this, ad_id, adRequest, adLoadCallback);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here and clearing the flag lets onResume register again when the activity
        // returns.
        if (receiverRegistered) {
            unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Listens for the system connectivity-change broadcast while the activity is in the
        // foreground.
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    public final void onDestroy() {
        // Open dialogs are dismissed before super.onDestroy so none stays attached to the
        // finishing window.
        if (adDialogHolder != null && adDialogHolder.dialog != null && adDialogHolder.dialog.isShowing()) {adDialogHolder.dismiss();}
        if (receiverRegistered) {
            unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
        for (int i = 0; i < dialogList.size(); i++) {
            Dialog d = (Dialog) dialogList.get(i);
            if (d != null && d.isShowing()) {d.dismiss();}
        }
        for (int i = 0; i < loadingDialogs.size(); i++) {
            AdDialogHolder h = (AdDialogHolder) loadingDialogs.get(i);
            if (h != null && h.dialog != null && h.dialog.isShowing()) {h.dismiss();}
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Runs this activity's onSaveInstanceState through Instrumentation into a new Bundle that
        // is not kept, before super.onStop.
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnSaveInstanceState(MainActivity.this, new Bundle());
        super.onStop();
    }

    /**
     * True only when the active network reports VPN transport; a missing ConnectivityManager or
     * null capabilities, as with no active network, gives false.
     */
    public final boolean isVpnActive() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
        }
        return false;
    }

    /**
     * Holds the steps onCreate needs before inflating the layout: the super call, the receiver,
     * and the back callback.
     */
    public final void initComponents(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityReceiver = new ConnectivityReceiver(new VpnPermissionCallback(this));
        // Bound to this activity as lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Under the manager's lock there are three cases. If a start is already under way, the
     * callback is queued for it. If startup already finished, only the adapter status is read and
     * the method returns without queuing the callback. Otherwise the method marks a start as under
     * way, queues the callback, and leaves the lock to begin startup.
     */
    private void InitializeAdmobSDK()  {
        AdInitCallback callback = new AdInitCallback();
        MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isInitializing) {
                manager.initListeners.add(callback);
                return;
            }
            if (manager.isInitialized) {
                // Getting the status needs the remote manager, so a null one fails the state
                // check.
                synchronized (manager.settingManagerLock) {
                    Checks.checkState("MobileAds.initialize() must be called prior to getting initialization status.",
                            manager.remoteManager != null);
                    try {
                        MobileAdsSettingManager.toInitializationStatus(manager.remoteManager.getAdapterStatusList());
                    } catch (RemoteException e) {
                        AdLog.warn("Unable to get Initialization status.");
                    }
                }
                return;
            }
            manager.isInitializing = true;
            manager.initListeners.add(callback);
        }
        synchronized (manager.settingManagerLock) {
            try {
                // A RemoteException here or in the two registrations is logged and startup
                // continues to the flag checks.
                manager.ensureSettingManager(this);
                manager.remoteManager.registerInitializationListener(new InitializationListener(manager, 0));
                manager.remoteManager.setAdapterCreator(new AdapterCreator());
            } catch (RemoteException e) {
                AdLog.error("MobileAdsSettingManager initialization failed", e);
            }
            // The flags must be loaded before initOnExecutor is read below.
            AdFlags.load(this);
            // The background executor is used only when InitFlags.onBackgroundThread and the
            // AdFlags.initOnExecutor flag are both true. Otherwise InitFlags.onSecondaryThread with
            // the flag picks the secondary executor, and everything else runs on this thread.
            if ((Boolean) InitFlags.onBackgroundThread.value()) {
                if ((Boolean) ClientSingletons.instance.flags.read(AdFlags.initOnExecutor)) {
                    AdLog.info("Initializing on bg thread");
                    // Returns at once so the secondary-thread branch below is not also taken.
                    AdExecutors.backgroundExecutor.execute(new InitializationTask(manager, this, 0));
                    return;
                }
            }
            if ((Boolean) InitFlags.onSecondaryThread.value()) {
                if ((Boolean) ClientSingletons.instance.flags.read(AdFlags.initOnExecutor)) {
                    AdExecutors.secondaryExecutor.execute(new InitializationTask(manager, this, 1));
                } else {
                    AdLog.info("Initializing on calling thread");
                    manager.startInitialization(this);
                }
            } else {
                AdLog.info("Initializing on calling thread");
                manager.startInitialization(this);
            }
        }
    }

    /**
     * VpnService.prepare returns an intent when the user has not yet granted VPN consent and null
     * when consent is already in place.
     */
    public final void startVpn() {
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            RegistryLauncher launcher = vpnPermissionLauncher;
            ActivityResultRegistry registry = launcher.registry;
            String key = launcher.key;
            // A missing request code means the key is not registered, as after the launcher is
            // unregistered, so launching fails.
            Object requestCode = registry.keyToRc.get(key);
            if (requestCode == null) {
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + launcher.contract
                        + " and input " + intent
                        + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            int code = ((Number) requestCode).intValue();
            ArrayList launchedKeys = registry.launchedKeys;
            // The key is recorded as launched before onLaunch and removed again if onLaunch
            // throws, so a failed launch is not left pending.
            launchedKeys.add(key);
            try {
                registry.onLaunch(code, launcher.contract, intent);
            } catch (Exception e) {
                launchedKeys.remove(key);
                throw e;
            }
        } else {
            // Consent is already granted, so the status text is updated and the service starts
            // without the consent screen.
            activityViews.statusText.setText("Loading...");
            startService(new Intent(this, PegaVpnService.class));
        }
    }
}
