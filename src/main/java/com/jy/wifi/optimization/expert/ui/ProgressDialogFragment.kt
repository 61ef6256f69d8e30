/*
 * Shows a progress dialog whose text comes from a string resource id. Callers use show, which
 * stores the id and cancel flag and then shows the dialog synchronously. onViewCreated reads the
 * stored id into tvMessage, or uses the loading string if no id was given.
 */
package com.jy.wifi.optimization.expert.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jy.wifi.optimization.R
import com.jy.wifi.optimization.expert.R as ExpertR

class ProgressDialogFragment : DialogFragment() {

    /**
     * Stays null until show sets it, which makes onViewCreated fall back to the loading string.
     */
    private var messageResId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ExpertR.layout.fragment_progress_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tvMessage).text =
            getString(messageResId ?: ExpertR.string.loading)
    }

    fun show(fragmentManager: FragmentManager, messageResId: Int, isCancelable: Boolean = false) {
        // Both values are set before showNow, so they are in place when the dialog builds its
        // view.
        this.messageResId = messageResId
        this.isCancelable = isCancelable
        // Shown at once, so isAdded holds as soon as this returns. Any exception from showing is
        // printed and dropped, so the dialog may simply not appear.
        try {
            this.showNow(fragmentManager, "progressDialogFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(): ProgressDialogFragment {
            return ProgressDialogFragment()
        }
    }
}
