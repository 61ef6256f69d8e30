package kotlinx.android.synthetic.main.wywf_activity_feedback

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.jy.wifi.optimization.expert.R

/**
 * The views of layout wywf_activity_feedback under their id names. Each read repeats findViewById.
 * A declared type that does not match the layout's view class makes the read throw
 * ClassCastException.
 */
val Activity.rl_top: RelativeLayout get() = findViewById(R.id.rl_top)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.et_idea: EditText get() = findViewById(R.id.et_idea)
val Activity.et_phone: EditText get() = findViewById(R.id.et_phone)
val Activity.rg_feedback: RadioGroup get() = findViewById(R.id.rg_feedback)
val Activity.rb_jy: RadioButton get() = findViewById(R.id.rb_jy)
val Activity.rb_ts: RadioButton get() = findViewById(R.id.rb_ts)
val Activity.rb_gz: RadioButton get() = findViewById(R.id.rb_gz)
val Activity.rb_qt: RadioButton get() = findViewById(R.id.rb_qt)
val Activity.tv_commit: TextView get() = findViewById(R.id.tv_commit)
val Activity.tv_lxkf: TextView get() = findViewById(R.id.tv_lxkf)
