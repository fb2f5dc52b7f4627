/*
 * Rounding modes that can be looked up either by index or by label.
 */
package com.belmero.czb.hd.enums;

public enum RoundType {
    BML(0, "抹零方式"),
    MF(1, "抹分"),
    MJF(2, "抹角分"),
    MYJF(3, "抹元角分"),
    CUSTOM(4, "抹零方式")
    ;
    private int index;
    private String desc;

    RoundType(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    /**
     * BML and CUSTOM share the label "抹零方式", so this overload returns BML for it and never reaches
     * CUSTOM. An unknown or null label also gives BML.
     */
    public static RoundType getEnum(String desc){
        for (RoundType roundType : RoundType.values()) {
            if (roundType.desc.equals(desc)) {
                return roundType;
            }
        }

        return BML;
    }

    public String getDesc() {
        return desc;
    }

    public int getIndex() {
        return index;
    }


    /**
     * Unlike the label overload, index 4 does reach CUSTOM. An index outside 0 to 4 gives BML.
     */
    public static RoundType getEnum(int index){
        for (RoundType roundType : RoundType.values()) {
            if (roundType.index == index) {
                return roundType;
            }
        }

        return BML;
    }
}
