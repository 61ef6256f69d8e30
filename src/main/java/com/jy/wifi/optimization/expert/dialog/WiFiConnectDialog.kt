/*
 * A dialog that shows a network name and collects a password for it, then passes the password to a
 * registered listener. onCreate loads the layout, blocks cancelling, centres the window on a
 * transparent background, then wires the views in initView. Instances of one click-listener class
 * route the eye, cancel and confirm taps by view id. Confirm hides the keyboard, rejects short
 * input with a toast, and otherwise calls the listener and dismisses.
 */
package com.jy.wifi.optimization.expert.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.view.LastInputEditText

import common.utils.ToastUtil

class WiFiConnectDialog(private val activity: Activity, private val wifiName: String) : Dialog(activity, R.style.UpdateDialog) {
    private var tvName: TextView? = null
    private var etPwd: LastInputEditText? = null
    private var ivEye: ImageView? = null
    /**
     * False means the password is masked; each eye tap flips it and swaps the transformation and
     * icon together.
     */
    private var isShowPwd: Boolean = false
    /**
     * May be null: confirm then still validates and dismisses, but the password goes nowhere.
     */
    var listener: OnSelectButtonListener? = null

    fun setOnSelectButtonListener(listener: OnSelectButtonListener?) {
        this.listener = listener
    }

    interface OnSelectButtonListener {
        fun sure(password: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wifi_connect)
        setCanceledOnTouchOutside(false)//点击外部不关闭弹框
        // With outside touches also ignored, the back key cannot close the dialog either, so only
        // the cancel or confirm buttons dismiss it.
        setCancelable(false)
        window!!.attributes.gravity = Gravity.CENTER
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()

    }

    inner class ButtonClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.ll_eye -> {
                    if (isShowPwd) {
                        isShowPwd = false
                        etPwd!!.transformationMethod = PasswordTransformationMethod.getInstance()
                        ivEye!!.setImageResource(R.mipmap.wfyhzj_close_eye)
                    } else {
                        isShowPwd = true
                        etPwd!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        ivEye!!.setImageResource(R.mipmap.wfyhzj_open_eye)
                    }
                }
                R.id.tv_cancel -> {
                    dismiss()
                }
                R.id.tv_sure -> {
                    hideSoftKeyBoardDialog(activity)
                    // Counts characters, so seven characters fail and the dialog stays open for
                    // another try, while "abc12345" (eight) passes.
                    if (etPwd!!.text!!.length < 8) {
                        ToastUtil.show("请至少输入8位有效密码", Toast.LENGTH_SHORT)
                        return
                    }
                    // The listener runs before dismiss, while the dialog is still showing.
                    listener?.sure(etPwd!!.text.toString())
                    dismiss()
                }

            }
        }

    }

    private fun initView() {
        tvName = findViewById(R.id.tv_wifi_name)
        etPwd = findViewById(R.id.et_pwd)
        ivEye = findViewById(R.id.iv_eye)
        // Each view gets its own listener instance; because the class is inner, all of them share
        // the dialog's fields.
        findViewById<View>(R.id.ll_eye).setOnClickListener(ButtonClickListener())
        findViewById<View>(R.id.tv_cancel).setOnClickListener(ButtonClickListener())
        findViewById<View>(R.id.tv_sure).setOnClickListener(ButtonClickListener())

        tvName!!.text = wifiName

    }

    private fun hideSoftKeyBoardDialog(activity: Activity) {
        // Any failure while hiding the keyboard is swallowed, so confirm still goes on to the
        // length check.
        try {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(window!!.decorView.windowToken, 0)
        } catch (e: Exception) {
        }

    }


}
