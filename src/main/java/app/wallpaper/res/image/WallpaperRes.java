package app.wallpaper.res.image;

import com.jy.wifi.optimization.expert.R;

/**
 * The bundled images of the live wallpaper.
 */
public final class WallpaperRes {
    /** Shown by the wallpaper preview. */
    public static final int defaultWallpaper = R.drawable.wallpaper_default;
}
