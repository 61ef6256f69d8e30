/*
 * Wraps a list of ASceneConfigVO switch entries. The list reference is stored and returned as
 * given, and it stays null until setAdSceneConfigVOList is called.
 */
package com.jy.wifi.optimization.expert.bean;

import java.util.List;

/**
 * @description: 广告位开关配置
 */
public final class ASceneConfig {

    private List<ASceneConfigVO> adSceneConfigVOList;


    public final List<ASceneConfigVO> getAdSceneConfigVOList() {
        return adSceneConfigVOList;
    }

    public final void setAdSceneConfigVOList(List<ASceneConfigVO> list) {
        this.adSceneConfigVOList = list;
    }
}
