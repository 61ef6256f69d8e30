package app.aaid.preload

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.jy.wifi.optimization.expert.app.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel as koinViewModel
import org.koin.dsl.module
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay as coroutineDelay
import kotlinx.coroutines.launch as coroutineLaunch
import kotlinx.coroutines.withContext as coroutineWithContext

/**
 * Koin, coroutine and WiFi helpers shared by the app's Java and Kotlin code.
 */
object CoroutineUtils {

    /** Java's form of Koin's `module(createdAtStart, override) { … }`; the mask is the default-argument one. */
    @JvmStatic
    fun createModule(createdAtStart: Boolean, override: Boolean, declaration: Function1<Module, Unit>, mask: Int): Module =
        module(createdAtStart, override, declaration)

    @JvmStatic
    fun markAsViewModel(definition: BeanDefinition<*>) = definition.setIsViewModel()

    /**
     * Resolves through Koin, scoped to the owner. Parameters may be null when the definition takes
     * none.
     */
    @JvmStatic
    fun <T : ViewModel> getViewModel(
        owner: LifecycleOwner,
        clazz: kotlin.reflect.KClass<T>,
        qualifier: Qualifier?,
        parameters: Function0<DefinitionParameters>?
    ): T = owner.koinViewModel(clazz, qualifier, parameters)

    /** Java's form of `scope.launch(context, start) { … }`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
        marker: Any?
    ): Job = scope.coroutineLaunch(
        context ?: EmptyCoroutineContext,
        start ?: CoroutineStart.DEFAULT,
        block as suspend CoroutineScope.() -> Unit
    )

    /**
     * Kotlin-only overload that keeps the scope's own context and the default start.
     */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.coroutineLaunch(block = block)

    /**
     * Same as scope(). Both add a Job to the scope when the context has none, so the scope can be
     * cancelled.
     */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * Suspends without blocking the thread. Cancelling the coroutine ends the wait early.
     */
    suspend fun delay(millis: Long) = coroutineDelay(millis)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        coroutineWithContext(context, block)

    /**
     * Synchronized by default: the initializer runs once, on first access, even under concurrent
     * access. If it throws, the next access tries again.
     */
    @JvmStatic
    fun <T> lazy(initializer: Function0<T>): Lazy<T> = kotlin.lazy(initializer)

    /**
     * Cancels with no cause. A job that has already completed is left as it is.
     */
    @JvmStatic
    fun cancelJob(job: Job) = job.cancel()

    /**
     * Read on every call, so these helpers need the application context to be set first.
     */
    private val context: Context get() = MyApplication.getContext()

    /**
     * Taken from the application context so that no activity is held by the WiFi service.
     */
    private val wifiManager: WifiManager
        get() = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @JvmStatic
    fun isWifiEnabled(): Boolean = wifiManager.isWifiEnabled

    @JvmStatic
    fun isGpsEnabled(): Boolean {
        // Reports the GPS setting only, not whether a location fix is available.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Null when the device has no WiFi network type.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkInfo(): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .getNetworkInfo(ConnectivityManager.TYPE_WIFI)

    /**
     * Null when there is no connection info. The platform wraps readable SSIDs in double quotes,
     * which trimQuotes removes.
     */
    @JvmStatic
    fun getSsid(): String? = wifiManager.connectionInfo?.ssid

    /** The caller keeps its "unknown ssid" label; nothing more is read here. */
    @JvmStatic
    fun handleUnknownSsid() {
    }

    @JvmStatic
    fun formatSsid(ssid: String): String = trimQuotes(ssid)

    /**
     * "\"Home\"" gives "Home". A value quoted on one side only is kept as it is, and null gives
     * "".
     */
    @JvmStatic
    fun trimQuotes(ssid: String?): String = ssid?.removeSurrounding("\"") ?: ""

    /**
     * Locale.US keeps a dot as the decimal separator on every device locale, so 2.5 gives "2.50".
     */
    @JvmStatic
    fun formatDouble(value: Double): String = String.format(Locale.US, "%.2f", value)

    @JvmStatic
    fun applyTint(view: TextView, background: Drawable) {
        view.background = background
    }
}
