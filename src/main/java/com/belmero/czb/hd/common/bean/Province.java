/*
 * Models a three-level area tree for a picker: each Province holds a list of City objects and each
 * City a list of District objects. Every level carries an id and an area name. Only Province
 * implements PickerItem, supplying its area name as the picker label, while City and District are
 * plain nested holders.
 */
package com.belmero.czb.hd.common.bean;

import com.belmero.czb.hd.core.ui.picker.model.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区
 */

public class Province implements PickerItem, Serializable {

    private String id;
    private String areaName;
    /**
     * Child cities. Java serialization of the tree succeeds only when the list instances set here
     * and below are themselves serializable.
     */
    private List<City> list;

    /**
     * Returns the raw areaName, so a null name gives the picker a null label.
     */
    @Override
    public String getPickerViewText() {
        return areaName;
    }

    public String getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getList() {
        return list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setList(List<City> list) {
        this.list = list;
    }

    public static class City implements Serializable {
        private String id;
        private String areaName;
        private List<District> list;

        public String getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<District> getList() {
            return list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setList(List<District> list) {
            this.list = list;
        }

        public static class District implements Serializable {
            private String id;
            private String areaName;

            public String getId() {
                return id;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
