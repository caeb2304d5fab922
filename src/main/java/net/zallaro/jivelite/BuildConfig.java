package net.zallaro.jivelite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
