/*
 * Live wallpaper service whose engine paints one still bitmap stretched over the full real screen
 * size. On construction, each engine decodes a bundled default image and renders the current
 * system wallpaper drawable into a bitmap; if the bundled image fails to decode, the system copy
 * takes its place. Preview surfaces show the bundled image and the installed wallpaper shows the
 * system copy. The installed wallpaper also posts a YWallMsg carrying the companion's wallMsgCode
 * on EventBus each time its surface is created. Drawing happens on surface creation and each time
 * the wallpaper becomes visible.
 */
package com.talrevo.base.ypaper

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import android.view.WindowManager
import com.talrevo.base.ybase.YBastApp
import com.talrevo.base.ywall.ybean.YWallMsg
import app.wallpaper.res.image.WallpaperRes
import java.io.InputStream
import org.greenrobot.eventbus.EventBus

class YOLiveWP : WallpaperService() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreateEngine(): Engine {
        return LiveEngine(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Calls WallpaperManager's hidden openDefaultWallpaper(Context, int) by reflection for the
     * system flag and decodes the stream it returns. If the manager instance is a subclass, the
     * lookup moves one class up so the declared method is found on WallpaperManager itself.
     */
    private fun getDraw(wp: YOLiveWP): Bitmap? {
        val manager = WallpaperManager.getInstance(wp.applicationContext)
        var wp_clazz: Class<*>? = manager.javaClass
        if (wp_clazz!!.name != "android.app.WallpaperManager") {
            wp_clazz = wp_clazz.superclass
        }
        val methods = wp_clazz!!.declaredMethods
        for (m in methods) {
            println("==============7$m")
        }
        val m = wp_clazz.getDeclaredMethod(
            "openDefaultWallpaper",
            *arrayOf(
                Context::class.java,
                Int::class.javaPrimitiveType
            )
        )
        m.isAccessible = true
        val inputStream = m.invoke(manager, wp.applicationContext, WallpaperManager.FLAG_SYSTEM)
        if (inputStream != null) {
            println(
                "==============7" + (inputStream is InputStream)
            )
        }
        return getDefaultWallpaper(inputStream as InputStream?)
    }

    /**
     * Returns null for a null stream, or when decoding throws OutOfMemoryError.
     */
    private fun getDefaultWallpaper(`is`: InputStream?): Bitmap? {
        if (`is` != null) {
            try {
                return BitmapFactory.decodeStream(`is`, null, BitmapFactory.Options())
            } catch (oom: OutOfMemoryError) {
            }
        }
        return null
    }

    /**
     * Holds the two source bitmaps and the screen size used as the drawing target. All of them are
     * filled once in init, and any exception there is swallowed, leaving the remaining fields null
     * or 0.
     */
    inner class LiveEngine(service: YOLiveWP) : Engine() {
        var screenWidth = 0
        var screenHeight = 0
        var defaultBitmap: Bitmap? = null
        var wallpaperBitmap: Bitmap? = null
        var paint: Paint? = null

        init {
            try {
                defaultBitmap = BitmapFactory.decodeResource(
                    service.resources,
                    WallpaperRes.defaultWallpaper
                )
                val drawble =
                    WallpaperManager.getInstance(service.applicationContext).drawable
                // A drawable without an intrinsic size (-1) gives no bitmap, as createBitmap would
                // throw for it.
                wallpaperBitmap = if (drawble == null || drawble.intrinsicWidth <= 0 || drawble.intrinsicHeight <= 0) {
                    null
                } else {
                    val w = drawble.intrinsicWidth
                    val h = drawble.intrinsicHeight
                    // A drawable that is not opaque keeps an alpha channel with ARGB_8888, while
                    // an opaque one uses the smaller RGB_565. For example, an opaque 1080×2400
                    // drawable takes 2 bytes per pixel, about 5.2 MB instead of 10.4 MB.
                    val bitmap = Bitmap.createBitmap(
                        w,
                        h,
                        if (drawble.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(bitmap)
                    // Bounds must match the bitmap size; otherwise the drawable draws into its
                    // default empty bounds.
                    drawble.setBounds(0, 0, w, h)
                    drawble.draw(canvas)
                    bitmap
                }
                // Fallback so that preview mode still has an image when the bundled resource does
                // not decode.
                if (defaultBitmap == null) {
                    defaultBitmap = wallpaperBitmap
                }
                paint = Paint(Paint.ANTI_ALIAS_FLAG)
                // The screen size is taken after the bitmaps, so if an earlier step throws it
                // stays 0 by 0.
                updateScreenSize()
            } catch (e: Exception) {
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            drawWallpaper()
            if (!isPreview) //非预览模式下发送壁纸消息
                EventBus.getDefault().post(YWallMsg(wallMsgCode))
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
        }

        /**
         * Redraws only when the wallpaper becomes visible; hiding it does nothing.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                drawWallpaper()
            }
        }

        /**
         * Preview uses defaultBitmap and the installed wallpaper uses wallpaperBitmap. The whole
         * image is scaled to fill the screen rectangle without keeping its aspect ratio. For
         * example, a 1000×1000 bitmap on a 1080×2400 screen is stretched 1.08 times across and 2.4
         * times down.
         */
        fun drawWallpaper() {
            var wallpaper: Bitmap? = defaultBitmap
            if (!isPreview) {
                wallpaper = wallpaperBitmap
            }
            val sh = surfaceHolder
            try {
                // With no wallpaper to draw the surface is not locked; a null canvas means the
                // surface is not ready. Either way drawing is skipped until the next creation or
                // visibility change.
                val canvas = wallpaper?.let { sh.lockCanvas() } ?: return
                val imgWidth = wallpaper!!.width
                val imgHeight = wallpaper!!.height
                val src = Rect(
                    0,
                    0,
                    imgWidth,
                    imgHeight
                )
                val dst = Rect(0, 0, screenWidth, screenHeight)
                canvas.drawBitmap(wallpaper, src, dst, paint)
                sh.unlockCanvasAndPost(canvas)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Asks the display for getRealSize by reflection, which counts the system bar areas, and
         * falls back to getSize on any Throwable. It needs YBastApp.yApp to be set; a null there
         * throws before the try, and the engine's init swallows that exception.
         */
        fun updateScreenSize() {
            val wm = YBastApp.yApp!!.getSystemService(WINDOW_SERVICE) as WindowManager
            val d = wm.defaultDisplay

            // 优先反射获取真实屏幕尺寸，失败时退回 getSize
            try {
                val cls = Class.forName("android.view.Display")
                val mth = cls.getMethod("getRealSize", Point::class.java)
                val size = Point()
                mth.invoke(d, size)
                screenWidth = size.x
                screenHeight = size.y
            } catch (ex: Throwable) {
                val size = Point()
                d.getSize(size)
                screenWidth = size.x
                screenHeight = size.y
            }
        }
    }

    /**
     * Code sent in each YWallMsg that an engine posts. Because it is a mutable var in the
     * companion, a change applies to every engine's later posts.
     */
    companion object {
        /**
         * 当前壁纸code
         */
        var wallMsgCode = 4369
    }


}
