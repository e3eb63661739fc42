package info.priberix.bwstats;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
