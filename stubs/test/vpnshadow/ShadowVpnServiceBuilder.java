package vpnshadow;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device's VPN: keeps what was configured; while consent is given, establish()
 * gives a file descriptor, and the active network then reports TRANSPORT_VPN and is broadcast.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** The builder that last established a tunnel. */
    public static ShadowVpnServiceBuilder established;

    @RealObject
    VpnService.Builder real;
    public String session;
    public final ArrayList<String> addresses = new ArrayList<>();
    public final ArrayList<String> dnsServers = new ArrayList<>();
    public final ArrayList<String> allowedApps = new ArrayList<>();

    @Implementation
    protected VpnService.Builder setSession(String session) {
        this.session = session;
        return real;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        // Unlike VpnService.Builder, this stub makes no check on the address or prefix length, so
        // bad values are kept rather than throwing IllegalArgumentException.
        addresses.add(address + "/" + prefixLength);
        return real;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        dnsServers.add(address);
        return real;
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(packageName, 0);
        allowedApps.add(packageName);
        return real;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        if (VpnService.prepare(context) != null) {
            return null;
        }
        // The descriptor is a temporary file in the cache directory, not the TUN interface that
        // VpnService.Builder gives, so nothing written to it is routed.
        File tun = File.createTempFile("tun", null, context.getCacheDir());
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        established = this;
        return descriptor;
    }
}
