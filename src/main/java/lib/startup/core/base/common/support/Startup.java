package lib.startup.core.base.common.support;

/** Read by BaseActivity so that this class is loaded before the first screen. */
public class Startup {
    /**
     * Nothing here sets it, so it stays null. Only reading it matters, because the read loads this
     * class.
     */
    public static Object initialized;
}
