package kotlinx.android.synthetic.main.cnwf_fragment_wifi

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jy.wifi.optimization.expert.R

// The views of layout cnwf_fragment_wifi that fragments reach by id name.
val Fragment.tv_wifi_name get() = ViewFinder.find<TextView>(this, R.id.tv_wifi_name)
/**
 * These getters have no declared type and take ViewFinder's Java return type, so the compiler
 * forces no null check. Dereferencing one while the fragment has no view throws.
 */
val Fragment.tv_wifi_strength get() = ViewFinder.find<TextView>(this, R.id.tv_wifi_strength)
val Fragment.iv_wifi_now get() = ViewFinder.find<ImageView>(this, R.id.iv_wifi_now)
val Fragment.ll_xh get() = ViewFinder.find<View>(this, R.id.ll_xh)
val Fragment.ll_wifi_list get() = ViewFinder.find<View>(this, R.id.ll_wifi_list)
val Fragment.ll_wifi_no_open get() = ViewFinder.find<View>(this, R.id.ll_wifi_no_open)
val Fragment.ll_wifi_no_loca get() = ViewFinder.find<View>(this, R.id.ll_wifi_no_loca)
val Fragment.tv_wifi_loca get() = ViewFinder.find<TextView>(this, R.id.tv_wifi_loca)
val Fragment.rl_no_wifi get() = ViewFinder.find<RelativeLayout>(this, R.id.rl_no_wifi)
val Fragment.rl_wifi_connected get() = ViewFinder.find<View>(this, R.id.rl_wifi_connected)
val Fragment.rl_wifi_disconnect get() = ViewFinder.find<View>(this, R.id.rl_wifi_disconnect)
val Fragment.tv_wifi_open get() = ViewFinder.find<TextView>(this, R.id.tv_wifi_open)
val Fragment.tv_wifi_open2 get() = ViewFinder.find<TextView>(this, R.id.tv_wifi_open2)
