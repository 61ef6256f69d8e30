/*
 * Models a result made of an integer total plus a list of RowsBean entries, each a flat record of
 * request, device and app fields. All members are plain get/set pairs with no copying. getRows()
 * hands out the same list object that setRows() received, so changes made through that list are
 * seen by the holder.
 */
package com.jy.wifi.optimization.expert.bean;

import java.util.List;

public final class YhBean {

    /**
     * total is stored separately from rows: nothing here keeps it equal to rows.size(), and the
     * two start as 0 and null.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a RowsBean can be created without any enclosing YhBean instance.
     */
    public static final class RowsBean {

        private int id;
        private String requestName;
        /**
         * useDays and requestCount are plain ints with no range check; negative values are stored
         * as given.
         */
        private int useDays;
        private int requestCount;
        /**
         * Time values are kept as unparsed Strings, and deleted below is an int flag that defaults
         * to 0.
         */
        private String creatTime;
        private String deviceId;
        private String mobileBrand;
        private String appVersion;
        private String appSource;
        private int deleted;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRequestName() {
            return requestName;
        }

        public void setRequestName(String requestName) {
            this.requestName = requestName;
        }

        public int getUseDays() {
            return useDays;
        }

        public void setUseDays(int useDays) {
            this.useDays = useDays;
        }

        public int getRequestCount() {
            return requestCount;
        }

        public void setRequestCount(int requestCount) {
            this.requestCount = requestCount;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getMobileBrand() {
            return mobileBrand;
        }

        public void setMobileBrand(String mobileBrand) {
            this.mobileBrand = mobileBrand;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppSource() {
            return appSource;
        }

        public void setAppSource(String appSource) {
            this.appSource = appSource;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }
    }
}
