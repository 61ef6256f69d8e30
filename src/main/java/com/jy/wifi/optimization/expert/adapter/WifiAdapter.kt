/*
 * Binds each WifiInfo to an item_wifi_list row: the SSID as text, an accent colour and connect
 * label for the connected network, otherwise a signal icon chosen by level. A row click opens
 * WifiDetailActivity with the item passed as a Parcelable under "wifi_info".
 */
package com.jy.wifi.optimization.expert.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.ui.home.WifiDetailActivity
import com.jy.wifi.optimization.expert.wificore.info.WifiInfo

class WifiAdapter(private val activity: Activity) :BaseQuickAdapter<WifiInfo, BaseViewHolder>(R.layout.item_wifi_list) {

    interface OnItemClick {
        fun onClick()
    }

    lateinit var itemclick: OnItemClick

    override fun convert(holder: BaseViewHolder, item: WifiInfo) {
        holder.setText(R.id.tv_item_wifi_name,item.ssid)
        // Each bind sets a new listener that captures this item, so a recycled row opens the
        // network it currently shows.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("wifi_info",item)
            val intent = Intent(activity, WifiDetailActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
        // setGone takes true to hide, so the connect label shows only for the connected item.
        holder.setGone(R.id.tv_wifi_connect,!item.isConnected)
        if (item.isConnected){
            // Both branches set the name colour, so a recycled row does not keep the accent colour
            // of an earlier connected item.
            holder.setTextColor(R.id.tv_item_wifi_name,context.getColor(R.color.colorAccent))
            Glide.with(context).load(R.mipmap.wfyhzj_icon_wifi_connect).into(holder.getView(R.id.iv_item_wifi_level))
        }else{
            holder.setTextColor(R.id.tv_item_wifi_name,context.getColor(R.color.color000000))
            // 等级 1到4
            when(item.level){
                1->{
                    Glide.with(context).load(R.mipmap.wfyhzj_icon_wifi1).into(holder.getView(R.id.iv_item_wifi_level))
                }
                2->{
                    Glide.with(context).load(R.mipmap.wfyhzj_icon_wifi2).into(holder.getView(R.id.iv_item_wifi_level))
                }
                3->{
                    Glide.with(context).load(R.mipmap.wfyhzj_icon_wifi3).into(holder.getView(R.id.iv_item_wifi_level))
                }
                4->{
                    Glide.with(context).load(R.mipmap.wfyhzj_icon_wifi4).into(holder.getView(R.id.iv_item_wifi_level))
                }
            }
        }


    }
}
