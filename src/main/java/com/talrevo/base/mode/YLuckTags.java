/*
 * Carries one record of device, identity and advertising-count fields as private members, with a
 * plain getter and setter for each, and holds no logic: nothing is validated, derived or kept in
 * step between fields. The counters come in groups sharing the suffixes 1, 3, 4 and 5, plus an
 * unnumbered group. Each group is spread over c_ (Integer), f_ (Double) and t_ (String) fields,
 * which the class treats as unrelated values. Every field except version is a boxed type or String
 * and stays null until its setter is called.
 */
package com.talrevo.base.mode;

public class YLuckTags {

    private String app_source;
    private String azid;
    private String brand;
    /**
     * The c_ fields are Integer, so each is null until set and can only hold whole numbers from
     * -2147483648 to 2147483647. A caller writing int n = getC_1_ad_cnt() on an unset record gets
     * a NullPointerException from unboxing.
     */
    private Integer c_1_ad_cnt;
    private Integer c_1_ecpm_sum;

    private Integer c_3_ad_cnt;
    private Integer c_3_ecpm_sum;

    private Integer c_4_ad_cnt;
    private Integer c_4_ecpm_sum;

    private Integer c_5_ad_cnt;
    private Integer c_5_ecpm_sum;

    private Integer c_ad_cnt;
    private Integer c_ecpm_sum;

    /**
     * The f_ ecpm values are stored apart from the c_ counts and sums. Setting c_1_ecpm_sum to 90
     * and c_1_ad_cnt to 3 leaves f_1_ecpm untouched, so a value such as 30.0 must be computed and
     * set by the caller.
     */
    private Double f_1_ecpm;

    private Double f_3_ecpm;

    private Double f_4_ecpm;

    private Double f_5_ecpm;

    private String f_account;

    /**
     * The three Boolean fields have three states: null, true and false. A test such as if
     * (getF_active()) throws NullPointerException while the field is unset.
     */
    private Boolean f_active;
    private Integer f_active_time;

    private String f_aid;

    /**
     * Not computed from the numbered f_ values or the c_ sums; it holds whatever was last passed
     * to its setter.
     */
    private Double f_ecpm_avg;

    private Boolean f_key;

    private Boolean f_retention;

    private String fid;
    private String id;
    private Integer id_a;
    private Integer id_b;
    private String model;
    private String oaid;
    private String os_ver;
    private String platform;
    private String sm_id;

    /**
     * The t_ fields repeat the ad_cnt and ecpm stems as String, so a count such as 3 arrives as
     * text and is never parsed or checked against the matching c_ field.
     */
    private String t_1_ad_cnt;
    private String t_1_ecpm;
    private String t_3_ad_cnt;
    private String t_3_ecpm;
    private String t_4_ad_cnt;
    private String t_4_ecpm;
    private String t_5_ad_cnt;
    private String t_5_ecpm;
    private String t_ad_cnt;
    private String t_ecpm;

    private Integer type;
    /**
     * The only primitive field: it reads 0 on a new instance rather than null. setVersion takes a
     * long, so passing it a null Long fails with a NullPointerException when unboxed.
     */
    private long version;

    public String getApp_source() {
        return app_source;
    }

    public void setApp_source(String app_source) {
        this.app_source = app_source;
    }

    public String getAzid() {
        return azid;
    }

    public void setAzid(String azid) {
        this.azid = azid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Getter names follow the field names exactly, so java.beans property names decapitalized from
     * them, such as c_1_ad_cnt from getC_1_ad_cnt, match the fields.
     */
    public Integer getC_1_ad_cnt() {
        return c_1_ad_cnt;
    }

    public void setC_1_ad_cnt(Integer c_1_ad_cnt) {
        this.c_1_ad_cnt = c_1_ad_cnt;
    }

    public Integer getC_1_ecpm_sum() {
        return c_1_ecpm_sum;
    }

    public void setC_1_ecpm_sum(Integer c_1_ecpm_sum) {
        this.c_1_ecpm_sum = c_1_ecpm_sum;
    }

    public Integer getC_3_ad_cnt() {
        return c_3_ad_cnt;
    }

    public void setC_3_ad_cnt(Integer c_3_ad_cnt) {
        this.c_3_ad_cnt = c_3_ad_cnt;
    }

    public Integer getC_3_ecpm_sum() {
        return c_3_ecpm_sum;
    }

    public void setC_3_ecpm_sum(Integer c_3_ecpm_sum) {
        this.c_3_ecpm_sum = c_3_ecpm_sum;
    }

    public Integer getC_4_ad_cnt() {
        return c_4_ad_cnt;
    }

    public void setC_4_ad_cnt(Integer c_4_ad_cnt) {
        this.c_4_ad_cnt = c_4_ad_cnt;
    }

    public Integer getC_4_ecpm_sum() {
        return c_4_ecpm_sum;
    }

    public void setC_4_ecpm_sum(Integer c_4_ecpm_sum) {
        this.c_4_ecpm_sum = c_4_ecpm_sum;
    }

    public Integer getC_5_ad_cnt() {
        return c_5_ad_cnt;
    }

    public void setC_5_ad_cnt(Integer c_5_ad_cnt) {
        this.c_5_ad_cnt = c_5_ad_cnt;
    }

    public Integer getC_5_ecpm_sum() {
        return c_5_ecpm_sum;
    }

    public void setC_5_ecpm_sum(Integer c_5_ecpm_sum) {
        this.c_5_ecpm_sum = c_5_ecpm_sum;
    }

    public Integer getC_ad_cnt() {
        return c_ad_cnt;
    }

    public void setC_ad_cnt(Integer c_ad_cnt) {
        this.c_ad_cnt = c_ad_cnt;
    }

    public Integer getC_ecpm_sum() {
        return c_ecpm_sum;
    }

    public void setC_ecpm_sum(Integer c_ecpm_sum) {
        this.c_ecpm_sum = c_ecpm_sum;
    }

    public Double getF_1_ecpm() {
        return f_1_ecpm;
    }

    public void setF_1_ecpm(Double f_1_ecpm) {
        this.f_1_ecpm = f_1_ecpm;
    }

    public Double getF_3_ecpm() {
        return f_3_ecpm;
    }

    public void setF_3_ecpm(Double f_3_ecpm) {
        this.f_3_ecpm = f_3_ecpm;
    }

    public Double getF_4_ecpm() {
        return f_4_ecpm;
    }

    public void setF_4_ecpm(Double f_4_ecpm) {
        this.f_4_ecpm = f_4_ecpm;
    }

    public Double getF_5_ecpm() {
        return f_5_ecpm;
    }

    public void setF_5_ecpm(Double f_5_ecpm) {
        this.f_5_ecpm = f_5_ecpm;
    }

    public String getF_account() {
        return f_account;
    }

    public void setF_account(String f_account) {
        this.f_account = f_account;
    }

    /**
     * Named with get rather than is, because the java.beans is-prefix convention applies only to
     * primitive boolean. This getter is therefore the one a property lookup finds for the Boolean
     * field, and it returns null while unset.
     */
    public Boolean getF_active() {
        return f_active;
    }

    public void setF_active(Boolean f_active) {
        this.f_active = f_active;
    }

    public Integer getF_active_time() {
        return f_active_time;
    }

    public void setF_active_time(Integer f_active_time) {
        this.f_active_time = f_active_time;
    }

    public String getF_aid() {
        return f_aid;
    }

    public void setF_aid(String f_aid) {
        this.f_aid = f_aid;
    }

    public Double getF_ecpm_avg() {
        return f_ecpm_avg;
    }

    public void setF_ecpm_avg(Double f_ecpm_avg) {
        this.f_ecpm_avg = f_ecpm_avg;
    }

    public Boolean getF_key() {
        return f_key;
    }

    public void setF_key(Boolean f_key) {
        this.f_key = f_key;
    }

    public Boolean getF_retention() {
        return f_retention;
    }

    public void setF_retention(Boolean f_retention) {
        this.f_retention = f_retention;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id_a and id_b are separate Integer fields with no check against id or each other; either may
     * be null.
     */
    public Integer getId_a() {
        return id_a;
    }

    public void setId_a(Integer id_a) {
        this.id_a = id_a;
    }

    public Integer getId_b() {
        return id_b;
    }

    public void setId_b(Integer id_b) {
        this.id_b = id_b;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOs_ver() {
        return os_ver;
    }

    public void setOs_ver(String os_ver) {
        this.os_ver = os_ver;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSm_id() {
        return sm_id;
    }

    public void setSm_id(String sm_id) {
        this.sm_id = sm_id;
    }

    /**
     * Returns the text exactly as set; an empty or non-numeric string is stored and returned
     * unchanged.
     */
    public String getT_1_ad_cnt() {
        return t_1_ad_cnt;
    }

    public void setT_1_ad_cnt(String t_1_ad_cnt) {
        this.t_1_ad_cnt = t_1_ad_cnt;
    }

    public String getT_1_ecpm() {
        return t_1_ecpm;
    }

    public void setT_1_ecpm(String t_1_ecpm) {
        this.t_1_ecpm = t_1_ecpm;
    }

    public String getT_3_ad_cnt() {
        return t_3_ad_cnt;
    }

    public void setT_3_ad_cnt(String t_3_ad_cnt) {
        this.t_3_ad_cnt = t_3_ad_cnt;
    }

    public String getT_3_ecpm() {
        return t_3_ecpm;
    }

    public void setT_3_ecpm(String t_3_ecpm) {
        this.t_3_ecpm = t_3_ecpm;
    }

    public String getT_4_ad_cnt() {
        return t_4_ad_cnt;
    }

    public void setT_4_ad_cnt(String t_4_ad_cnt) {
        this.t_4_ad_cnt = t_4_ad_cnt;
    }

    public String getT_4_ecpm() {
        return t_4_ecpm;
    }

    public void setT_4_ecpm(String t_4_ecpm) {
        this.t_4_ecpm = t_4_ecpm;
    }

    public String getT_5_ad_cnt() {
        return t_5_ad_cnt;
    }

    public void setT_5_ad_cnt(String t_5_ad_cnt) {
        this.t_5_ad_cnt = t_5_ad_cnt;
    }

    public String getT_5_ecpm() {
        return t_5_ecpm;
    }

    public void setT_5_ecpm(String t_5_ecpm) {
        this.t_5_ecpm = t_5_ecpm;
    }

    public String getT_ad_cnt() {
        return t_ad_cnt;
    }

    public void setT_ad_cnt(String t_ad_cnt) {
        this.t_ad_cnt = t_ad_cnt;
    }

    public String getT_ecpm() {
        return t_ecpm;
    }

    public void setT_ecpm(String t_ecpm) {
        this.t_ecpm = t_ecpm;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the primitive long, so callers never need a null check here, unlike every other
     * getter in the class.
     */
    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
