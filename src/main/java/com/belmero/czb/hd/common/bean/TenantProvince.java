/*
 * Models a province, its cities and each city's counties as a three-level tree for a picker, where
 * each level has an id, a name and a list of children. Only the province implements PickerItem,
 * and its picker text is its area name. Fields start as empty strings and empty lists, so a fresh
 * object never yields null, though setters store whatever they are given, null included.
 */
package com.belmero.czb.hd.common.bean;

import com.belmero.czb.hd.core.ui.picker.model.PickerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TenantProvince implements PickerItem, Serializable {
    private String id = "" ;
    private String areaName = "";
    private List<City> list = new ArrayList<>();

    @Override
    public String getPickerViewText() {
        return areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this province.
     */
    public List<City> getList() {
        return list;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<City> list) {
        this.list = list;
    }


    /*******************************************************
     * City
     */
    public static class City implements Serializable {
        private String id = "" ;
        private String areaName = "";
        /**
         * Starts empty, like the province's list; a county is a leaf with no children.
         */
        private List<County> list = new ArrayList<>();

        public String getAreaName() {
            return areaName;
        }

        public String getId() {
            return id;
        }

        public List<County> getList() {
            return list;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setList(List<County> list) {
            this.list = list;
        }



        /*******************************************************
         * County
         */
        public static class County implements Serializable {
            private String id = "" ;
            private String areaName = "";

            public String getAreaName() {
                return areaName;
            }

            public String getId() {
                return id;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
