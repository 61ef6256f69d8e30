/*
 * Runs a feedback screen where the user picks a category, types a message and a phone number, and
 * can open a contact dialog. The radio group's listener stores the chosen category in feedbackType
 * and recolours the four buttons. The submit handler checks the phone number first, then that the
 * message is not blank. Only when both checks pass does it show a success toast and finish the
 * activity. The contact dialog is built once and reused, and it copies a fixed text to the
 * clipboard.
 */
package com.jy.wifi.optimization.expert.ui.mine

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.ui.base.BaseActivity
import com.jy.wifi.optimization.expert.util.StatusBarUtil

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.wywf_activity_feedback.*

import common.utils.ToastUtil

class FeedbackActivity : BaseActivity() {

    /**
     * Category code set by the radio group: 1, 2 and 3 for the first three buttons and 99 for
     * rb_qt. It starts at 1, matching rb_jy.
     */
    var feedbackType: Int = 1
    /**
     * Created on the first showContact call and reused after that, so repeated taps do not stack
     * new dialogs.
     */
    private var mDialog: Dialog? = null

    override fun setLayoutId(): Int {
        return R.layout.wywf_activity_feedback
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, rl_top)
        StatusBarUtil.darkMode(this)

        iv_back.setOnClickListener { finish() }

        et_idea.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Fires on every edit, so once the text reaches 200 characters each further change
            // shows the limit toast again.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (et_idea.length() >= 200) {
                    ToastUtil.show("已达到最大输入限制", Toast.LENGTH_SHORT)
                }
            }

        })

        // Each branch sets the checked button to color_383838 and the other three to color_888888,
        // so exactly one label looks selected.
        rg_feedback.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_jy -> {
                    feedbackType = 1
                    rb_jy.setTextColor(resources.getColor(R.color.color_383838))
                    rb_ts.setTextColor(resources.getColor(R.color.color_888888))
                    rb_gz.setTextColor(resources.getColor(R.color.color_888888))
                    rb_qt.setTextColor(resources.getColor(R.color.color_888888))
                }
                R.id.rb_ts -> {
                    feedbackType = 2
                    rb_jy.setTextColor(resources.getColor(R.color.color_888888))
                    rb_ts.setTextColor(resources.getColor(R.color.color_383838))
                    rb_gz.setTextColor(resources.getColor(R.color.color_888888))
                    rb_qt.setTextColor(resources.getColor(R.color.color_888888))
                }
                R.id.rb_gz -> {
                    feedbackType = 3
                    rb_jy.setTextColor(resources.getColor(R.color.color_888888))
                    rb_ts.setTextColor(resources.getColor(R.color.color_888888))
                    rb_gz.setTextColor(resources.getColor(R.color.color_383838))
                    rb_qt.setTextColor(resources.getColor(R.color.color_888888))
                }
                R.id.rb_qt -> {
                    feedbackType = 99
                    rb_jy.setTextColor(resources.getColor(R.color.color_888888))
                    rb_ts.setTextColor(resources.getColor(R.color.color_888888))
                    rb_gz.setTextColor(resources.getColor(R.color.color_888888))
                    rb_qt.setTextColor(resources.getColor(R.color.color_383838))
                }
            }
        }


        iv_back.setOnClickListener { finish() }

        tv_commit.setOnClickListener {
            var isPhone = false
            // Any length other than 11 skips the regex, which leaves isPhone false and rejects the
            // input.
            if (et_phone.text.toString().length == 11) try {
                // Requires a 1, then a digit from 3 to 9, then nine digits. For example,
                // "13800000000" matches, but "12000000000" fails on its second digit.
                val regex = "^1[3-9]\\d{9}$"
                val p: Pattern = Pattern.compile(regex)
                val m: Matcher = p.matcher(et_phone.text.toString())
                isPhone = m.matches()
            } catch (e: Exception) {
            }
            if (!isPhone) {
                ToastUtil.show("请输入正确的手机号码", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            // Runs only after the phone check has passed, so in practice only a blank message can
            // fail here. The trim predicate strips spaces and control characters, so
            // whitespace-only text counts as empty.
            if (et_idea.text.toString().trim { it <= ' ' }.isEmpty() || et_phone.text.toString().trim { it <= ' ' }.isEmpty() || et_phone.text.toString().length != 11) {
                ToastUtil.show("反馈内容或者联系人不能为空", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            ToastUtil.show("反馈成功!", Toast.LENGTH_SHORT)
            finish()
        }

        tv_lxkf.setOnClickListener { showContact() }
    }

    override fun initData() {
    }

    /**
     * 联系客服
     */
    private fun showContact() {

        // The dialog is created only once, but setContentView and both click listeners are applied
        // again on every call.
        if (mDialog == null) mDialog = Dialog(this, R.style.DialogTheme2)
        mDialog!!.setContentView(R.layout.dialog_kf)

        mDialog!!.findViewById<View>(R.id.iv_fock).setOnClickListener {
            mDialog!!.dismiss()
        }

        mDialog!!.findViewById<View>(R.id.tv_copy).setOnClickListener {
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Replaces whatever is on the clipboard with the fixed text under the label "Label".
            cm.setPrimaryClip(ClipData.newPlainText("Label", "1234567890"))
            Toast.makeText(application, "复制成功", Toast.LENGTH_SHORT).show()
        }

        // Tapping outside the dialog dismisses it, in addition to the iv_fock button.
        mDialog!!.setCanceledOnTouchOutside(true)
        mDialog!!.show()
    }


}
