package com.android.photo.xjxx.app.camera.otherfilter.helper;

import android.util.SparseArray;

/**
 * Magic filter type
 */
public enum MagicFilterType {
    NONE(0),// no filter
    童话(1), // fairy tale
    日出(2), // sunrise
    日落(3), // sunset
    白猫(4), // white cat
    黑猫(5), // black cat
    美白(6), // white skin
    健康(7), // health
    甜品(8), // dessert
    浪漫(9), // romance
    樱花(10), // cherry
    温暖(11),  // warm
    复古(12),  // antique
    怀旧(13), // nostalgy
    平静(14), // calm
    拿铁(15),  // latte
    温柔(16),  // tender
    冰冷(17),  // cold
    祖母绿(18), // emerald
    常青(19),  // evergreen
    蜡笔(20),  // crayon
    素描(21), // sketch
    ;

    /**
     * Numeric id used by fromValue and toString. Ids must stay unique, or the later constant
     * replaces the earlier one in typeMap.
     */
    private final int value;

    MagicFilterType(int value) {
        this.value = value;
    }

    private static final SparseArray<MagicFilterType> typeMap = new SparseArray<MagicFilterType>();

    // Initialize the map at class load time
    static {
        for (MagicFilterType suit : MagicFilterType.values()) {
            typeMap.put(suit.value, suit);
        }
    }

    /**
     * Unknown ids fall back to NONE, so this never returns null. For example, fromValue(99) gives
     * NONE.
     */
    public static MagicFilterType fromValue(int value) {
        MagicFilterType type = typeMap.get(value);
        return (type == null) ? NONE : type;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
