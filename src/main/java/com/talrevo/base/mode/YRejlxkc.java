/*
 * Holds a set of String fields plus a RejlxkcTypeId pay_channel, all mutable through setters, with
 * no logic beyond the constructor's defaults.
 */
package com.talrevo.base.mode;

public final class YRejlxkc {
    private String act_cd;
    private String amount;
    private String biz_id;
    private String desc;
    private String launch_link_id;
    private String launch_plan_id;
    private RejlxkcTypeId pay_channel;
    private String product_id;
    private String product_name;
    private String product_value;

    /**
     * The only constructor, so Java generates no no-argument one and every instance starts from an
     * amount and a pay_channel, which are stored as given even if null. The other eight String
     * fields start as empty strings, so their getters return "" rather than null until a setter
     * replaces them.
     */
    public YRejlxkc(String amount, RejlxkcTypeId pay_channel) {
        this.amount = amount;
        this.pay_channel = pay_channel;
        this.act_cd = "";
        this.launch_link_id = "";
        this.launch_plan_id = "";
        this.product_id = "";
        this.product_name = "";
        this.product_value = "";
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

    public final String getLaunch_link_id() {
        return this.launch_link_id;
    }

    public final String getLaunch_plan_id() {
        return this.launch_plan_id;
    }

    public final RejlxkcTypeId getPay_channel() {
        return this.pay_channel;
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

    /**
     * amount is kept as text and never parsed here, so a value such as 9.90 is stored and returned
     * exactly as written.
     */
    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    /**
     * Setters accept null, which undoes the constructor's empty-string default; getDesc then
     * returns null.
     */
    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setLaunch_link_id(String launch_link_id) {
        this.launch_link_id = launch_link_id;
    }

    public final void setLaunch_plan_id(String launch_plan_id) {
        this.launch_plan_id = launch_plan_id;
    }

    public final void setPay_channel(RejlxkcTypeId pay_channel) {
        this.pay_channel = pay_channel;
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
