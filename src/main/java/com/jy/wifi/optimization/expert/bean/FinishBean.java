/*
 * A list item for a BaseRecyclerViewAdapterHelper multi-type adapter. The item type is fixed at
 * construction and reported through getItemType, while itemId is a nullable Integer set
 * afterwards.
 */
package com.jy.wifi.optimization.expert.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class FinishBean implements MultiItemEntity {
    private final int itemType;
    private Integer itemId;

    public FinishBean(int itemType) {
        this.itemType = itemType;
    }

    public final Integer getItemId() {
        return itemId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public final void setItemId(Integer itemId) {
        this.itemId = itemId;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Gives "null==2" for an item of type 2 whose id was never set, because StringBuilder
        // appends a null Integer as the text null.
        sb.append(itemId).append("==").append(getItemType());

        return sb.toString();
    }
}
