/*
 * Mutable record of one consumption entry, held entirely as strings, including the amount and
 * count, so no numeric parsing happens here. The constructor takes four values and sets the other
 * five to "", and every field then has a plain getter and setter.
 */
package com.talrevo.base.mode;

public final class YConsumption {
    private String act_cd;
    /**
     * Kept as a String; callers must parse it themselves if they need arithmetic.
     */
    private String amount;
    private String biz_id;
    private String desc;
    private String fin_cnt;
    private String launch_plan_id;
    private String product_id;
    private String product_name;
    private String product_value;

    /**
     * Argument order is amount, act_cd, fin_cnt, product_value, unlike the field order. All four
     * are String, so swapped arguments still compile.
     */
    public YConsumption(String amount, String act_cd, String fin_cnt, String product_value) {
        this.amount = amount;
        this.act_cd = act_cd;
        this.fin_cnt = fin_cnt;
        this.product_value = product_value;
        // These five start as "", so their getters return non-null values until a setter stores
        // null.
        this.product_id = "";
        this.launch_plan_id = "";
        this.product_name = "";
        this.desc = "";
        this.biz_id = "";
    }

    public final String getAct_cd() {
        return this.act_cd;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getBiz_id() {
        return this.biz_id;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getFin_cnt() {
        return this.fin_cnt;
    }

    public final String getLaunch_plan_id() {
        return this.launch_plan_id;
    }

    public final String getProduct_id() {
        return this.product_id;
    }

    public final String getProduct_name() {
        return this.product_name;
    }

    public final String getProduct_value() {
        return this.product_value;
    }

    public final void setAct_cd(String act_cd) {
        this.act_cd = act_cd;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setFin_cnt(String fin_cnt) {
        this.fin_cnt = fin_cnt;
    }

    public final void setLaunch_plan_id(String launch_plan_id) {
        this.launch_plan_id = launch_plan_id;
    }

    public final void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public final void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public final void setProduct_value(String product_value) {
        this.product_value = product_value;
    }
}
