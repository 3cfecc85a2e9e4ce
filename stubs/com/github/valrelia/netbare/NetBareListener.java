// Stand-in for NetBare's NetBareListener (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare;

public interface NetBareListener {

    void onServiceStarted();

    void onServiceStopped();
}
