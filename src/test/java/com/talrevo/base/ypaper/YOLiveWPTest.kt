package com.talrevo.base.ypaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.service.wallpaper.WallpaperService
import android.view.WindowManager
import com.talrevo.base.ybase.YBastApp
import com.talrevo.base.ywall.ybean.YWallMsg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSurface
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class YOLiveWPTest {
    /**
     * Collects the code of every YWallMsg posted on the default EventBus while it is registered.
     */
    class Listener {
        val codes = mutableListOf<Int>()
        @Subscribe
        fun onWall(msg: YWallMsg) {
            codes.add(msg.wallMsgCode)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val listener = Listener()

    @Before
    fun setUp() {
        // What YSky.init (YSkyHepler.init) sets once the SDK has started.
        YBastApp.yApp = app
        EventBus.getDefault().register(listener)
    }

    @After
    fun tearDown() {
        // The default EventBus is process-wide, so the listener is unregistered to stop it
        // collecting in later tests.
        EventBus.getDefault().unregister(listener)
        stopKoin()
    }

    /**
     * The system attaches an engine to a window before its surface exists; here the engine gets
     * what that gives it: the preview flag, drawing allowed, and a surface whose canvas draws on
     * [screen].
     */
    private fun attachedEngine(preview: Boolean, screen: Bitmap): WallpaperService.Engine {
        val service = Robolectric.buildService(YOLiveWP::class.java).create().get()
        val engine = service.onCreateEngine()
        // Unsafe.allocateInstance creates the wrapper without running any constructor. Only
        // mIsPreview is set, the field the engine's preview check reads.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
            .apply { isAccessible = true }.get(null)
        val wrapper = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe,
            Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper"))
        ReflectionHelpers.setField(wrapper, "mIsPreview", preview)
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper)
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true)
        val surface = Shadow.extract<ShadowSurface>(engine.surfaceHolder.surface)
        // A valid surface with its own canvas lets lockCanvas succeed and draw onto screen.
        ReflectionHelpers.getField<AtomicBoolean>(surface, "valid").set(true)
        ReflectionHelpers.setField(surface, "canvas", Canvas(screen))
        return engine
    }

    @Test
    fun previewDrawsTheBundledImageOverTheScreenAndPostsNothing() {
        val screen = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        val engine = attachedEngine(true, screen)
        engine.onSurfaceCreated(engine.surfaceHolder)
        val size = Point()
        (app.getSystemService(WindowManager::class.java)).defaultDisplay.getRealSize(size)
        // The bundled image must be drawn at the origin, scaled to the display's full real size.
        assertTrue(shadowOf(screen).description.contains(
            "drawable/wallpaper_default at (0,0) with height=${size.y} and width=${size.x}"))
        assertTrue(listener.codes.isEmpty())
    }

    @Test
    fun liveEnginePostsItsWallpaperMessage() {
        val engine = attachedEngine(false, Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888))
        engine.onSurfaceCreated(engine.surfaceHolder)
        // A live engine posts exactly one message, with code 4369.
        assertEquals(listOf(4369), listener.codes)
    }

    @Test
    fun liveEngineWithNoSystemWallpaperLeavesTheSurfaceUnlocked() {
        val engine = attachedEngine(false, Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888))
        engine.onSurfaceCreated(engine.surfaceHolder)
        val surface = Shadow.extract<ShadowSurface>(engine.surfaceHolder.surface)
        // With no system wallpaper to draw, the engine must not leave the canvas locked.
        assertFalse(ReflectionHelpers.getField<AtomicBoolean>(surface, "canvasLocked").get())
    }
}
