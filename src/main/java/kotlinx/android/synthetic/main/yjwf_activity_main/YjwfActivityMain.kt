package kotlinx.android.synthetic.main.yjwf_activity_main

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jy.wifi.optimization.expert.R

// The views of layout yjwf_activity_main, as the retired Kotlin Android Extensions named them.
val Activity.ll_one: LinearLayout get() = findViewById(R.id.ll_one)
/**
 * These are the same names and ids as the activity_main getters, in another package. A file that
 * star-imports both packages gets ambiguous references.
 */
val Activity.ll_two: LinearLayout get() = findViewById(R.id.ll_two)
val Activity.ll_three: LinearLayout get() = findViewById(R.id.ll_three)
val Activity.tv_one: TextView get() = findViewById(R.id.tv_one)
val Activity.tv_two: TextView get() = findViewById(R.id.tv_two)
val Activity.tv_three: TextView get() = findViewById(R.id.tv_three)
val Activity.iv_one: ImageView get() = findViewById(R.id.iv_one)
val Activity.iv_two: ImageView get() = findViewById(R.id.iv_two)
val Activity.iv_three: ImageView get() = findViewById(R.id.iv_three)
