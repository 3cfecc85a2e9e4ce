/*
 * Exposes a native library named adblock through a lazily created single instance whose native
 * methods take string arguments for setup, URL checks, subscriptions and filters.
 */
package com.obleren.adblock.jni;

public class ADBlock {
    private ADBlock(){
    }

    static {
        // Loads the library once during class initialization, before getInstance can return, so
        // the native methods below bind to it.
        System.loadLibrary("adblock");
    }

    private static ADBlock adBlock=null;

    public static ADBlock getInstance(){
        if(adBlock==null){
            synchronized (ADBlock.class){
                if(adBlock==null){
                    adBlock=new ADBlock();
                }
            }
        }
        return adBlock;
    }

    public native void jniInit(String cacheDir);

    public native void jniEnable();

    public native boolean jniIsUrlBlock(String url);

    public native void jniAddSubscript(String subName);

    public native void jniUpdateSubscript(String data);

    public native void jniDisableSubscript(String subName);

    public native void jniAddFilter(String filter);

}
