// Stand-in for NetBare's JKS (com.github.valrelia.netbare, not served). The device's certificate
// store is stood in: no key or certificate is made; install hands the install request to the
// system's installer and records the alias as installed (SharedPreferences "netbare_jks"), and
// isInstalled reads that record.
package com.github.valrelia.netbare.ssl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.security.KeyChain;

public class JKS {

    private static final String PREFS = "netbare_jks";

    private final Context mContext;
    private final String mAlias;
    private final char[] mPassword;
    private final String mCommonName;
    private final String mOrganization;
    private final String mOrganizationalUnitName;
    private final String mCertOrganization;
    private final String mCertOrganizationalUnitName;

    public JKS(Context context, String alias, char[] password, String commonName,
               String organization, String organizationalUnitName, String certOrganization,
               String certOrganizationalUnitName) {
        mContext = context;
        mAlias = alias;
        mPassword = password;
        mCommonName = commonName;
        mOrganization = organization;
        mOrganizationalUnitName = organizationalUnitName;
        mCertOrganization = certOrganization;
        mCertOrganizationalUnitName = certOrganizationalUnitName;
    }

    public static boolean isInstalled(Context context, String alias) {
        return prefs(context).getBoolean(alias, false);
    }

    public static void install(Context context, String name, String alias) {
        Intent intent = KeyChain.createInstallIntent();
        intent.putExtra(KeyChain.EXTRA_NAME, name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        prefs(context).edit().putBoolean(alias, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
