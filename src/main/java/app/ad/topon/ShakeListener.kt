package app.ad.topon

import com.anythink.nativead.api.ATShakeViewListener

/**
 * Listener of a native ad's shake view: nothing to do when it goes away.
 */
object ShakeListener : ATShakeViewListener {
    /**
     * Nothing is done on dismissal. One shared object serves every native ad.
     */
    override fun onDismiss() {
    }
}
