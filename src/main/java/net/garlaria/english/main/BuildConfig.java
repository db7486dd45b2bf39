package net.garlaria.english.main;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
