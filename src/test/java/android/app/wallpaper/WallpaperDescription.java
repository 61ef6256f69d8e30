package android.app.wallpaper;

/**
 * Test-only placeholder: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its
 * method signatures, and the SDK 35 android-all jar lacks it, so WallpaperManager cannot load
 * under SDK 35 without a class of this name on the test classpath.
 */
public final class WallpaperDescription {
}
