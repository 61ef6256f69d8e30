package com.talrevo.base.ywall.ybean

/**
 * EventBus message posted by the live wallpaper; wallMsgCode tells which wallpaper event it is.
 */
class YWallMsg(var wallMsgCode: Int)
