/*
 * Defines BelreLor, a sortable entry holding dis_num, a title, aos_schema and aos_url strings,
 * icon_on, icon_off and con_img strings at 2x and 3x, and img_alt. Each value is set and read on
 * its own through a getter and setter. Collections.sort on a list of entries orders them by
 * dis_num from low to high and keeps equal numbers in their existing order.
 */
package com.belrelor.mls.api.model;

/**
 * Only wraps the inner BelreLor type and has no state of its own.
 */
public class BelreLorAppIconData {


    /**
     * A non-static inner class, so each instance is bound to an enclosing BelreLorAppIconData
     * and cannot be created without one. Natural ordering follows dis_num.
     */
    public class BelreLor implements Comparable<BelreLor>
    {
        /**
         * The only sort key used by compareTo. It reads 0 until set, so an entry that was never
         * numbered sorts together with any entry numbered 0.
         */
        private int dis_num;
        private String app_title;
        private String aos_schema;
        private String aos_url;
        /**
         * The image strings come in one pair per state and scale. Nothing here chooses between 2x
         * and 3x or between on and off; callers pick the getter they need.
         */
        private String icon_on_2x;
        private String icon_on_3x;
        private String icon_off_2x;
        private String icon_off_3x;
        private String con_img_2x;
        private String con_img_3x;
        private String img_alt;

        public String getApp_title() {
            return app_title;
        }

        public void setApp_title(String app_title) {
            this.app_title = app_title;
        }

        public int getDis_num() {
            return dis_num;
        }

        public void setDis_num(int dis_num) {
            this.dis_num = dis_num;
        }

        public String getAos_schema() {
            return aos_schema;
        }

        public void setAos_schema(String aos_schema) {
            this.aos_schema = aos_schema;
        }

        public String getAos_url() {
            return aos_url;
        }

        public void setAos_url(String aos_url) {
            this.aos_url = aos_url;
        }

        public String getIcon_on_2x() {
            return icon_on_2x;
        }

        public void setIcon_on_2x(String icon_on_2x) {
            this.icon_on_2x = icon_on_2x;
        }

        public String getIcon_on_3x() {
            return icon_on_3x;
        }

        public void setIcon_on_3x(String icon_on_3x) {
            this.icon_on_3x = icon_on_3x;
        }

        public String getIcon_off_2x() {
            return icon_off_2x;
        }

        public void setIcon_off_2x(String icon_off_2x) {
            this.icon_off_2x = icon_off_2x;
        }

        public String getIcon_off_3x() {
            return icon_off_3x;
        }

        public void setIcon_off_3x(String icon_off_3x) {
            this.icon_off_3x = icon_off_3x;
        }

        public String getCon_img_2x() {
            return con_img_2x;
        }

        public void setCon_img_2x(String con_img_2x) {
            this.con_img_2x = con_img_2x;
        }

        public String getCon_img_3x() {
            return con_img_3x;
        }

        public void setCon_img_3x(String con_img_3x) {
            this.con_img_3x = con_img_3x;
        }

        public String getImg_alt() {
            return img_alt;
        }

        public void setImg_alt(String img_alt) {
            this.img_alt = img_alt;
        }

        /**
         * Returns 1, -1 or 0 from direct comparisons: dis_num 3 against 5 gives -1, and 5 against
         * 5 gives 0. Comparing rather than subtracting keeps the sign right even for
         * Integer.MIN_VALUE against 1. A null argument throws NullPointerException. Because equals
         * is not overridden, two entries with the same dis_num compare as 0 but stay unequal, so a
         * TreeSet keeps only one of them.
         */
        @Override
        public int compareTo(BelreLor card) {
            if (dis_num > card.getDis_num()) {
                return 1;
            } else if (dis_num < card.getDis_num()) {
                return -1;
            }
            return 0;
        }

    }
}
