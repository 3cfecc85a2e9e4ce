// Stand-in for NetBare's NetBare (com.github.valrelia.netbare, not served): the entry point that
// starts and stops the app's NetBareService and tells listeners when its proxy runs.
package com.github.valrelia.netbare;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetBare {

    private static final NetBare sInstance = new NetBare();

    private final List<NetBareListener> mListeners = new CopyOnWriteArrayList<>();
    private Application mApp;
    private NetBareConfig mConfig;
    private volatile boolean mActive;
    private volatile int mProxyPort;

    private NetBare() {
    }

    public static NetBare get() {
        return sInstance;
    }

    public void attachApplication(Application application, boolean debug) {
        mApp = application;
    }

    /** The system's VPN consent intent, null once consent is given. */
    public Intent prepare() {
        return VpnService.prepare(mApp);
    }

    /** Starts the app's NetBareService (the service declaring the android.net.VpnService filter). */
    public void start(NetBareConfig config) {
        mConfig = config;
        Intent intent = new Intent(NetBareService.ACTION_START).setComponent(serviceComponent());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mApp.startForegroundService(intent);
        } else {
            mApp.startService(intent);
        }
    }

    public void stop() {
        if (!mActive) {
            return;
        }
        mApp.startService(new Intent(NetBareService.ACTION_STOP).setComponent(serviceComponent()));
    }

    public boolean isActive() {
        return mActive;
    }

    /** Port of the HTTP proxy on 127.0.0.1 while active (stands in for the VPN tunnel), else 0. */
    public int proxyPort() {
        return mProxyPort;
    }

    public void registerNetBareListener(NetBareListener listener) {
        mListeners.add(listener);
    }

    public void unregisterNetBareListener(NetBareListener listener) {
        mListeners.remove(listener);
    }

    NetBareConfig config() {
        return mConfig;
    }

    void serviceStarted(int port) {
        mProxyPort = port;
        mActive = true;
        for (NetBareListener listener : mListeners) {
            listener.onServiceStarted();
        }
    }

    void serviceStopped() {
        mActive = false;
        mProxyPort = 0;
        for (NetBareListener listener : mListeners) {
            listener.onServiceStopped();
        }
    }

    private ComponentName serviceComponent() {
        Intent query = new Intent(VpnService.SERVICE_INTERFACE).setPackage(mApp.getPackageName());
        return new ComponentName(mApp,
                mApp.getPackageManager().queryIntentServices(query, 0).get(0).serviceInfo.name);
    }
}
