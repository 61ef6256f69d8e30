/*
 * Shows a completion screen for one of six finished tasks, chosen by the "from_statu" intent extra
 * (default 1). Each case fills the title, status and summary texts from values held by KK or a
 * stored preference. Below that, a list of suggested tasks is built from a comma-separated id list
 * kept in preferences. The list is reordered so that the task just finished comes last, then
 * written back. Tapping an item's button opens that task's screen and closes this one. The back
 * icon and the back key both finish the activity.
 */
package com.jy.wifi.optimization.expert.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.jy.wifi.optimization.R
import com.jy.wifi.optimization.expert.R as ExpertR
import com.jy.wifi.optimization.expert.AA.KK
import com.jy.wifi.optimization.expert.adapter.FinishAdapter
import com.jy.wifi.optimization.expert.bean.FinishBean
import com.jy.wifi.optimization.expert.ui.base.BaseActivity
import com.jy.wifi.optimization.expert.ui.tool.PhoneCoolingActivity
import com.jy.wifi.optimization.expert.util.StatusBarUtil
import java.util.ArrayList
import java.util.Random
import lib.prefs.core.util.PreferenceHelper
import com.blankj.utilcode.util.ActivityUtils

class FinishActivity : BaseActivity() {
    var random = Random()
    var finishAdapter: FinishAdapter? = null
    override fun setLayoutId(): Int {
        return ExpertR.layout.wywf_activity_activity_finish
    }

    override fun initData() {}
    /**
     * Maps the measured speed to a bandwidth tier, e.g. 15 gives 100. Values of 0 or below fall
     * through to 0.
     */
    private val net: Int
        get() {
            val value = KK.getInstance().testNet
            var i = 0
            if (value > 0 && value < 10) {
                i = 50
            } else if (value >= 10 && value < 20) {
                i = 100
            } else if (value >= 20 && value < 50) {
                i = 200
            } else if (value >= 50 && value < 100) {
                i = 500
            } else if (value >= 100) {
                i = 1000
            }
            // Each lower bound is inclusive, so 49 gives 200 and 50 gives 500.
            return i
        }

    override fun initView(savedInstanceState: Bundle?) {
        val rl_com_title: RelativeLayout = findViewById(R.id.rl_com_title)
        StatusBarUtil.setPaddingSmart(this, rl_com_title)
        // This value selects one of the branches below. A value outside 1..6 leaves the layout's
        // own texts as they are.
        val from_statu = intent.getIntExtra("from_statu", 1)
        when (from_statu) {
            1 -> {
                findViewById<TextView>(R.id.tv_common_title).text = "深度清理"
                findViewById<TextView>(R.id.tv_finish_context).text = "清理完成"
                val tv_style_ok: TextView = findViewById(R.id.tv_style_ok)
                val spanUtils = SpanUtils.with(tv_style_ok)
                spanUtils.append("共清理了")
                // setForegroundColor styles only the most recently appended text, so just the
                // number is colored, not the prefix or the unit.
                spanUtils.append(KK.getInstance().deepSize.toString())
                spanUtils.setForegroundColor(Color.parseColor("#FFDD56"))
                spanUtils.append("GB垃圾")
                spanUtils.create()
            }

            2 -> {
                findViewById<TextView>(R.id.tv_common_title).text = "手机降温"
                findViewById<TextView>(R.id.tv_finish_context).text = "降温完成"
                val tv_style_ok: TextView = findViewById(R.id.tv_style_ok)
                val spanUtils = SpanUtils.with(tv_style_ok)
                spanUtils.append("当前电池温度")
                spanUtils.append("${KK.getInstance().tem}°C")
                spanUtils.setForegroundColor(Color.parseColor("#FFDD56"))
                spanUtils.create()
            }

            3 -> {
                findViewById<TextView>(R.id.tv_common_title).text = "立即加速"
                findViewById<TextView>(R.id.tv_finish_context).text = "加速完成"
                val tv_style_ok: TextView = findViewById(R.id.tv_style_ok)
                val spanUtils = SpanUtils.with(tv_style_ok)
                spanUtils.append("优化后速度")
                // Reads the stored net_speed percentage, or -1 when the key is absent.
                spanUtils.append("+" + PreferenceHelper.getInstance().prefs.getInt("net_speed",-1) + "%")
                spanUtils.setForegroundColor(Color.parseColor("#FFDD56"))
                spanUtils.create()
            }

            4 -> {
                findViewById<TextView>(R.id.tv_common_title).text = "一键省电"
                findViewById<TextView>(R.id.tv_finish_context).text = "优化完成"
                val tv_style_ok: TextView = findViewById(R.id.tv_style_ok)
                val spanUtils = SpanUtils.with(tv_style_ok)
                spanUtils.append("续航时间已延长")
                spanUtils.append(KK.getInstance().saveTime.toString())
                spanUtils.setForegroundColor(Color.parseColor("#FFDD56"))
                spanUtils.append("分钟")
                spanUtils.create()
            }

            5 -> {
                findViewById<TextView>(R.id.tv_common_title).text = "安全测试"
                findViewById<TextView>(R.id.tv_finish_context).text = "检测完成"
                findViewById<TextView>(R.id.tv_style_ok).text = "该网络未发生安全隐患"
            }

            6 -> {
                // Only this branch recolors the status text, which here holds the measured speed
                // instead of a done message.
                findViewById<TextView>(R.id.tv_finish_context).setTextColor(resources.getColor(ExpertR.color.color_yellow))
                findViewById<TextView>(R.id.tv_common_title).text = "网络测速"
                findViewById<TextView>(R.id.tv_finish_context).text =
                    KK.getInstance().testNet
                        .toString() + "MB/S"
                // For example, a testNet of 30 is mapped by net to 200, giving a 200MB bandwidth
                // text.
                findViewById<TextView>(R.id.tv_style_ok).text =
                    "相当于" + net + "MB带宽"
            }
        }

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val recycle_view: RecyclerView = findViewById(R.id.recycle_view)
        recycle_view.layoutManager = linearLayoutManager
        finishAdapter = FinishAdapter(ArrayList())
        recycle_view.adapter = finishAdapter
        // Only taps on the tv_btn child of a row act. Item ids 1 to 4 each open their task screen
        // and close this one; any other id does nothing.
        finishAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            val finishBean = adapter.data[i] as FinishBean
            if (view.id == ExpertR.id.tv_btn) {
                when (finishBean.itemId) {
                    1 -> {
                        ActivityUtils.startActivity(this, DeepClearActivity::class.java)
                        finish()
                    }

                    2 -> {
                        ActivityUtils.startActivity(this, PhoneCoolingActivity::class.java)
                        finish()
                    }

                    3 -> {
                        ActivityUtils.startActivity(this, PhoneSpeedActivity::class.java)
                        finish()
                    }

                    4 -> {
                        ActivityUtils.startActivity(this, BatteryOptActivity::class.java)
                        finish()
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.iv_com_back).setOnClickListener { finish() }
        // The saved order of suggested items, for example "2,3,4,1"; it is an empty string when
        // nothing has been saved.
        val finishItemIdsStr =
            PreferenceHelper.getInstance().prefs.getString("finishitemIds", "")
        val finishitemIds: MutableList<String> =
            if (finishItemIdsStr.isNullOrEmpty()) ArrayList() else finishItemIdsStr.split(",").toMutableList()
        val finishBeans = ArrayList<FinishBean>()
        // A stored list with fewer than five ids is rebuilt as 1,2,3,4, and the four-id list this
        // method saves always falls in that case. So with from_statu 2 the list becomes 1,3,4,2.
        // With 5 or 6 it stays 1,2,3,4, since those ids are not in it. A stored list of five or
        // more ids is used unchanged.
        if (finishitemIds.size < 5) {
            finishitemIds.clear()
            finishitemIds.addAll(mutableListOf("1", "2", "3", "4"))
            // Move the item just completed to the end of the list
            if (finishitemIds.contains("" + from_statu)) {
                finishitemIds.remove("" + from_statu)
                finishitemIds.add(from_statu.toString() + "")
            }
        }
        for (str_id in finishitemIds) {
            // Each id becomes one FinishBean of type 2, in list order. An id that is not numeric
            // makes toInt throw.
            val finishBean = FinishBean(2)
            finishBean.itemId = str_id.toInt()
            finishBeans.add(finishBean)
        }
        finishAdapter?.addData(finishBeans)

        // Joins the ids back with commas, so [1, 3, 4, 2] gives "1,3,4,2", which is the format
        // split reads above.
        var concat = ""
        for (item in finishitemIds) {
            concat = if (concat.isEmpty()) {
                concat + item
            } else {
                "$concat,$item"
            }
        }
        // Saving here means the next visit starts from this order.
        PreferenceHelper.getInstance().putString("finishitemIds",concat)

    }

    /**
     * The back key finishes the activity and consumes the event, for both its down and up actions.
     * Any other key goes to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            true
        } else super.dispatchKeyEvent(event)
    }
}
