/*
 * Holds fixed integer arrays, ATTRS_1 through ATTRS_142, together with int constants that each
 * give the position of one entry inside one of those arrays. The class has no methods and no
 * instance state, so all of its use is reading these static fields. A constant named
 * ATTRS_n_INDEX_i equals i and is meaningful only as a subscript into ATTRS_n. A lookup is written
 * as ATTRS_24[ATTRS_24_INDEX_9], which yields 2130968703. The index constants are declared
 * interleaved across many arrays rather than grouped per array; that has no effect, because each
 * is a compile-time constant whose value does not depend on declaration order. The arrays are
 * created once, during class initialization, and the same instances are then handed to every
 * caller that reads a field.
 */
package app.resources;

/**
 * 样式属性数组及各属性在数组中的下标。
 * ATTRS_n_INDEX_i 为属性在 ATTRS_n 中的下标 i。
 */
public final class StyleableAttrs {

    /**
     * ATTRS_24 has 24 entries at positions 0 to 23, so 9 is in range, and ATTRS_24[9] is
     * 2130968703. Because this is a static final int with a constant initializer, the compiler
     * copies the value 9 into each class that reads it. If the value is edited, classes that read
     * it must be recompiled too, or they will keep using the old number.
     */
    public static final int ATTRS_24_INDEX_9 = 9;
    /**
     * ATTRS_29 has 42 entries at positions 0 to 41, and ATTRS_29[34] is 2130969218. The constant
     * only fits ATTRS_29. ATTRS_132_INDEX_34 has the same number but points into a different
     * array, where position 34 holds 2130969084.
     */
    public static final int ATTRS_29_INDEX_34 = 34;
    /**
     * This has the same value, 9, as ATTRS_24_INDEX_9, but it is paired with ATTRS_76. ATTRS_76
     * has ten entries, so 9 is its last position, and ATTRS_76[9] is 2130970014. Using this
     * constant with ATTRS_24 would quietly read 2130968703 instead; the compiler cannot catch the
     * wrong pairing, because both fields are plain ints.
     */
    public static final int ATTRS_76_INDEX_9 = 9;
    /**
     * ATTRS_115 has ten entries, and ATTRS_115[6] is 2130968945. Its sixth entry is not
     * 2130968944, which sits at position 5, because the array skips 2130968943. Adjacent positions
     * here do not always hold adjacent numbers, so an entry cannot be found by adding an offset to
     * ATTRS_115[0].
     */
    public static final int ATTRS_115_INDEX_6 = 6;
    /**
     * ATTRS_132 is the largest array that has index constants here: 72 entries at positions 0 to
     * 71. ATTRS_132[2] is 16843039. The same value also sits at ATTRS_24[0] and ATTRS_29[4], so a
     * value found in one array gives no position for it in another.
     */
    public static final int ATTRS_132_INDEX_2 = 2;
    /**
     * ATTRS_132[54] is 2130969578, while position 53 holds 2130969567. The run of consecutive
     * values breaks between 53 and 54, which is another case where a position cannot be worked out
     * from a neighbouring value.
     */
    public static final int ATTRS_132_INDEX_54 = 54;
    public static final int ATTRS_24_INDEX_10 = 10;
    public static final int ATTRS_29_INDEX_35 = 35;
    public static final int ATTRS_115_INDEX_7 = 7;
    public static final int ATTRS_132_INDEX_3 = 3;
    public static final int ATTRS_132_INDEX_55 = 55;
    public static final int ATTRS_24_INDEX_11 = 11;
    public static final int ATTRS_29_INDEX_36 = 36;
    /**
     * ATTRS_77 has ten entries. ATTRS_77[0] is 16843191, and the next three positions hold
     * 16843192 to 16843194. ATTRS_74 holds the same four values at positions 1 to 4, which is why
     * ATTRS_74_INDEX_1 rather than an INDEX_0 constant is paired with 16843191 there.
     */
    public static final int ATTRS_77_INDEX_0 = 0;
    public static final int ATTRS_115_INDEX_8 = 8;
    public static final int ATTRS_132_INDEX_4 = 4;
    public static final int ATTRS_132_INDEX_56 = 56;
    public static final int ATTRS_24_INDEX_12 = 12;
    public static final int ATTRS_29_INDEX_37 = 37;
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_115_INDEX_9 = 9;
    public static final int ATTRS_132_INDEX_5 = 5;
    public static final int ATTRS_132_INDEX_57 = 57;
    public static final int ATTRS_24_INDEX_13 = 13;
    public static final int ATTRS_29_INDEX_39 = 39;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int ATTRS_132_INDEX_6 = 6;
    public static final int ATTRS_132_INDEX_58 = 58;
    public static final int ATTRS_24_INDEX_14 = 14;
    public static final int ATTRS_29_INDEX_40 = 40;
    public static final int ATTRS_77_INDEX_3 = 3;
    public static final int ATTRS_132_INDEX_7 = 7;
    public static final int ATTRS_132_INDEX_59 = 59;
    /**
     * ATTRS_20 has 22 entries, and its constants INDEX_0 to INDEX_21 cover every position.
     * ATTRS_20[0] is 2130968658. The next entry, at position 1, is 2130968668, so the values are
     * ascending but not contiguous at the start of the array.
     */
    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_15 = 15;
    public static final int ATTRS_29_INDEX_41 = 41;
    /**
     * ATTRS_69 holds two entries, so only 0 and 1 are valid positions. ATTRS_69[0] is 2130969239
     * and ATTRS_69[1] is 2130969243. Any index of 2 or more would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_69_INDEX_0 = 0;
    public static final int ATTRS_77_INDEX_4 = 4;
    /**
     * ATTRS_117 has eight entries, and ATTRS_117[2] is 16843840. Its constants run from INDEX_2 to
     * INDEX_6, so positions 0, 1 and 7 have no named constant. Those positions still exist in the
     * array and are still counted when the other positions are numbered.
     */
    public static final int ATTRS_117_INDEX_2 = 2;
    public static final int ATTRS_132_INDEX_8 = 8;
    public static final int ATTRS_132_INDEX_62 = 62;
    public static final int ATTRS_20_INDEX_1 = 1;
    public static final int ATTRS_24_INDEX_16 = 16;
    public static final int ATTRS_69_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_5 = 5;
    public static final int ATTRS_117_INDEX_3 = 3;
    public static final int ATTRS_132_INDEX_9 = 9;
    public static final int ATTRS_132_INDEX_63 = 63;
    public static final int ATTRS_20_INDEX_2 = 2;
    public static final int ATTRS_24_INDEX_17 = 17;
    public static final int ATTRS_77_INDEX_6 = 6;
    /**
     * ATTRS_98 has five entries, each with a constant here. ATTRS_98[0] is 16843093 and
     * ATTRS_98[4] is 2130969671.
     */
    public static final int ATTRS_98_INDEX_0 = 0;
    public static final int ATTRS_117_INDEX_4 = 4;
    public static final int ATTRS_132_INDEX_10 = 10;
    public static final int ATTRS_132_INDEX_64 = 64;
    public static final int ATTRS_20_INDEX_3 = 3;
    public static final int ATTRS_24_INDEX_18 = 18;
    public static final int ATTRS_77_INDEX_7 = 7;
    public static final int ATTRS_98_INDEX_1 = 1;
    public static final int ATTRS_117_INDEX_5 = 5;
    public static final int ATTRS_132_INDEX_11 = 11;
    public static final int ATTRS_132_INDEX_65 = 65;
    public static final int ATTRS_20_INDEX_4 = 4;
    public static final int ATTRS_24_INDEX_19 = 19;
    /**
     * ATTRS_32 is a two-entry array. ATTRS_32[0] is 2130968816 and ATTRS_32[1] is 2130968819.
     */
    public static final int ATTRS_32_INDEX_0 = 0;
    public static final int ATTRS_77_INDEX_8 = 8;
    public static final int ATTRS_98_INDEX_2 = 2;
    public static final int ATTRS_117_INDEX_6 = 6;
    public static final int ATTRS_132_INDEX_12 = 12;
    public static final int ATTRS_132_INDEX_66 = 66;
    public static final int ATTRS_20_INDEX_5 = 5;
    public static final int ATTRS_24_INDEX_20 = 20;
    public static final int ATTRS_32_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_9 = 9;
    public static final int ATTRS_98_INDEX_3 = 3;
    public static final int ATTRS_132_INDEX_13 = 13;
    public static final int ATTRS_132_INDEX_67 = 67;
    public static final int ATTRS_20_INDEX_6 = 6;
    public static final int ATTRS_24_INDEX_21 = 21;
    /**
     * ATTRS_73 has six entries, covered by INDEX_0 to INDEX_5. ATTRS_73[0] is 16843296, and
     * positions 2 to 5 hold the consecutive values 2130969707 to 2130969710.
     */
    public static final int ATTRS_73_INDEX_0 = 0;
    public static final int ATTRS_98_INDEX_4 = 4;
    public static final int ATTRS_132_INDEX_14 = 14;
    public static final int ATTRS_132_INDEX_68 = 68;
    public static final int ATTRS_20_INDEX_7 = 7;
    public static final int ATTRS_24_INDEX_23 = 23;
    /**
     * ATTRS_33 has three entries. ATTRS_33[0] is 2130968817, ATTRS_33[1] is 2130969428 and
     * ATTRS_33[2] is 2130969669. The value at position 1 is also the only entry of ATTRS_107.
     */
    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_73_INDEX_1 = 1;
    public static final int ATTRS_132_INDEX_15 = 15;
    public static final int ATTRS_132_INDEX_69 = 69;
    public static final int ATTRS_20_INDEX_8 = 8;
    public static final int ATTRS_33_INDEX_1 = 1;
    public static final int ATTRS_73_INDEX_2 = 2;
    /**
     * ATTRS_79 has eleven entries, and ATTRS_79[0] is 16843015. Its constants skip INDEX_5, so
     * INDEX_6 still means position 6, which holds 2130968766. Position 5 holds 2130968746 even
     * though it has no constant.
     */
    public static final int ATTRS_79_INDEX_0 = 0;
    /**
     * ATTRS_99 has 14 entries, and every position from 0 to 13 has a constant. ATTRS_99[0] is
     * 2130968666 and ATTRS_99[1] is 2130969058.
     */
    public static final int ATTRS_99_INDEX_0 = 0;
    /**
     * ATTRS_120 has ten entries, covered by INDEX_0 to INDEX_9. ATTRS_120[0] is 16843039, the same
     * value held at ATTRS_132[2].
     */
    public static final int ATTRS_120_INDEX_0 = 0;
    public static final int ATTRS_132_INDEX_16 = 16;
    public static final int ATTRS_132_INDEX_70 = 70;
    public static final int ATTRS_20_INDEX_9 = 9;
    public static final int ATTRS_33_INDEX_2 = 2;
    public static final int ATTRS_73_INDEX_3 = 3;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_99_INDEX_1 = 1;
    public static final int ATTRS_120_INDEX_1 = 1;
    public static final int ATTRS_132_INDEX_17 = 17;
    /**
     * 71 is the last position of the 72-entry ATTRS_132, and ATTRS_132[71] is 2130969777. This
     * constant is safe as an index only while ATTRS_132 keeps at least 72 entries. Removing any
     * entry would leave it one past the end.
     */
    public static final int ATTRS_132_INDEX_71 = 71;
    public static final int ATTRS_20_INDEX_10 = 10;
    public static final int ATTRS_73_INDEX_4 = 4;
    public static final int ATTRS_79_INDEX_2 = 2;
    public static final int ATTRS_99_INDEX_2 = 2;
    public static final int ATTRS_120_INDEX_2 = 2;
    public static final int ATTRS_132_INDEX_18 = 18;
    public static final int ATTRS_20_INDEX_11 = 11;
    public static final int ATTRS_73_INDEX_5 = 5;
    public static final int ATTRS_79_INDEX_3 = 3;
    public static final int ATTRS_99_INDEX_3 = 3;
    public static final int ATTRS_120_INDEX_3 = 3;
    public static final int ATTRS_132_INDEX_19 = 19;
    /**
     * ATTRS_133 has three entries, and ATTRS_133[0] is 16842804. The other two entries are the
     * consecutive values 2130969075 and 2130969076.
     */
    public static final int ATTRS_133_INDEX_0 = 0;
    public static final int ATTRS_20_INDEX_12 = 12;
    public static final int ATTRS_79_INDEX_4 = 4;
    public static final int ATTRS_99_INDEX_4 = 4;
    public static final int ATTRS_120_INDEX_4 = 4;
    public static final int ATTRS_132_INDEX_20 = 20;
    public static final int ATTRS_133_INDEX_1 = 1;
    public static final int ATTRS_20_INDEX_13 = 13;
    /**
     * ATTRS_29_INDEX_0 reads the first entry of ATTRS_29, which is 16842804. ATTRS_18, ATTRS_86,
     * ATTRS_113, ATTRS_114 and ATTRS_133 all start with that same value, and each of those uses
     * its own position numbering.
     */
    public static final int ATTRS_29_INDEX_0 = 0;
    /**
     * ATTRS_74 has 22 entries, and ATTRS_74[0] is 16842964. Its constants cover positions 0 to 16
     * and 19 to 21. Positions 17 and 18 have no constants here, so INDEX_19 still points at
     * 2130969762, not at the 18th listed value.
     */
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_6 = 6;
    public static final int ATTRS_99_INDEX_5 = 5;
    public static final int ATTRS_120_INDEX_5 = 5;
    public static final int ATTRS_132_INDEX_21 = 21;
    public static final int ATTRS_133_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_1 = 1;
    public static final int ATTRS_20_INDEX_14 = 14;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_7 = 7;
    public static final int ATTRS_99_INDEX_6 = 6;
    public static final int ATTRS_120_INDEX_6 = 6;
    public static final int ATTRS_132_INDEX_22 = 22;
    public static final int ATTRS_20_INDEX_15 = 15;
    public static final int ATTRS_29_INDEX_3 = 3;
    public static final int ATTRS_74_INDEX_2 = 2;
    public static final int ATTRS_79_INDEX_8 = 8;
    public static final int ATTRS_99_INDEX_7 = 7;
    public static final int ATTRS_120_INDEX_7 = 7;
    public static final int ATTRS_132_INDEX_23 = 23;
    public static final int ATTRS_20_INDEX_16 = 16;
    public static final int ATTRS_29_INDEX_4 = 4;
    public static final int ATTRS_74_INDEX_3 = 3;
    public static final int ATTRS_79_INDEX_9 = 9;
    public static final int ATTRS_99_INDEX_8 = 8;
    public static final int ATTRS_120_INDEX_8 = 8;
    public static final int ATTRS_132_INDEX_24 = 24;
    public static final int ATTRS_20_INDEX_17 = 17;
    public static final int ATTRS_29_INDEX_5 = 5;
    public static final int ATTRS_74_INDEX_4 = 4;
    public static final int ATTRS_79_INDEX_10 = 10;
    public static final int ATTRS_99_INDEX_9 = 9;
    public static final int ATTRS_120_INDEX_9 = 9;
    public static final int ATTRS_132_INDEX_25 = 25;
    public static final int ATTRS_20_INDEX_18 = 18;
    public static final int ATTRS_29_INDEX_6 = 6;
    public static final int ATTRS_74_INDEX_5 = 5;
    public static final int ATTRS_99_INDEX_10 = 10;
    public static final int ATTRS_132_INDEX_26 = 26;
    public static final int ATTRS_20_INDEX_19 = 19;
    public static final int ATTRS_29_INDEX_7 = 7;
    public static final int ATTRS_74_INDEX_6 = 6;
    public static final int ATTRS_99_INDEX_11 = 11;
    public static final int ATTRS_132_INDEX_27 = 27;
    public static final int ATTRS_20_INDEX_20 = 20;
    public static final int ATTRS_29_INDEX_8 = 8;
    public static final int ATTRS_74_INDEX_7 = 7;
    public static final int ATTRS_99_INDEX_12 = 12;
    public static final int ATTRS_132_INDEX_28 = 28;
    public static final int ATTRS_20_INDEX_21 = 21;
    public static final int ATTRS_29_INDEX_9 = 9;
    public static final int ATTRS_74_INDEX_8 = 8;
    /**
     * ATTRS_82 has two entries. ATTRS_82[0] is 2130968746 and ATTRS_82[1] is 2130969979. The
     * second value is also the only entry of ATTRS_127.
     */
    public static final int ATTRS_82_INDEX_0 = 0;
    public static final int ATTRS_99_INDEX_13 = 13;
    public static final int ATTRS_132_INDEX_29 = 29;
    public static final int ATTRS_29_INDEX_10 = 10;
    public static final int ATTRS_74_INDEX_9 = 9;
    public static final int ATTRS_82_INDEX_1 = 1;
    public static final int ATTRS_132_INDEX_30 = 30;
    /**
     * ATTRS_21 has nine entries. Its constants start at INDEX_1, whose entry is 2130969201, and
     * run to INDEX_8, whose entry is 2130969960. Position 0, holding 16843065, has no constant
     * here.
     */
    public static final int ATTRS_21_INDEX_1 = 1;
    public static final int ATTRS_29_INDEX_11 = 11;
    public static final int ATTRS_74_INDEX_10 = 10;
    public static final int ATTRS_132_INDEX_31 = 31;
    public static final int ATTRS_21_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_12 = 12;
    public static final int ATTRS_74_INDEX_11 = 11;
    /**
     * ATTRS_83 is a two-entry array. ATTRS_83[0] is 2130969671 and ATTRS_83[1] is 2130969679, a
     * pair that also appears together in ATTRS_24, ATTRS_29, ATTRS_117 and ATTRS_132 at different
     * positions.
     */
    public static final int ATTRS_83_INDEX_0 = 0;
    public static final int ATTRS_132_INDEX_32 = 32;
    public static final int ATTRS_21_INDEX_3 = 3;
    public static final int ATTRS_29_INDEX_13 = 13;
    /**
     * ATTRS_48 has two entries, and ATTRS_48[0] is 2130968695. ATTRS_50 holds that same value
     * alone, so ATTRS_50_INDEX_0 and ATTRS_48_INDEX_0 reach equal values through different arrays.
     */
    public static final int ATTRS_48_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_12 = 12;
    public static final int ATTRS_83_INDEX_1 = 1;
    public static final int ATTRS_132_INDEX_33 = 33;
    public static final int ATTRS_21_INDEX_4 = 4;
    public static final int ATTRS_29_INDEX_14 = 14;
    public static final int ATTRS_48_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_13 = 13;
    public static final int ATTRS_132_INDEX_34 = 34;
    public static final int ATTRS_21_INDEX_5 = 5;
    public static final int ATTRS_29_INDEX_15 = 15;
    public static final int ATTRS_74_INDEX_14 = 14;
    public static final int ATTRS_132_INDEX_35 = 35;
    public static final int ATTRS_21_INDEX_6 = 6;
    public static final int ATTRS_29_INDEX_16 = 16;
    public static final int ATTRS_74_INDEX_15 = 15;
    /**
     * ATTRS_85 has three entries, and ATTRS_85[0] is 16843958. It differs from ATTRS_86 only at
     * position 0, where ATTRS_86 holds 16842804. Their INDEX_1 and INDEX_2 constants therefore
     * read equal values.
     */
    public static final int ATTRS_85_INDEX_0 = 0;
    /**
     * ATTRS_130 has 16 entries, and ATTRS_130[0] is 16842901. Its constants cover positions 0 to
     * 10, 12 and 14. Position 12 holds 2130969171 and position 14 holds 2130969826.
     */
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_132_INDEX_36 = 36;
    public static final int ATTRS_21_INDEX_7 = 7;
    public static final int ATTRS_29_INDEX_17 = 17;
    /**
     * ATTRS_50 holds a single entry, so 0 is its only valid position, and ATTRS_50[0] is
     * 2130968695.
     */
    public static final int ATTRS_50_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_16 = 16;
    public static final int ATTRS_85_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_132_INDEX_37 = 37;
    public static final int ATTRS_21_INDEX_8 = 8;
    public static final int ATTRS_29_INDEX_18 = 18;
    public static final int ATTRS_74_INDEX_19 = 19;
    public static final int ATTRS_85_INDEX_2 = 2;
    /**
     * ATTRS_107 holds a single entry, 2130969428, which is read through this constant as
     * ATTRS_107[0].
     */
    public static final int ATTRS_107_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_132_INDEX_38 = 38;
    /**
     * ATTRS_11 has nine entries, and its constants INDEX_0 to INDEX_8 cover all of them.
     * ATTRS_11[0] is 16842964 and ATTRS_11[3] is 2130969058.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_19 = 19;
    public static final int ATTRS_74_INDEX_20 = 20;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_132_INDEX_39 = 39;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_29_INDEX_20 = 20;
    public static final int ATTRS_74_INDEX_21 = 21;
    /**
     * ATTRS_86 has three entries, and ATTRS_86[0] is 16842804. The last two entries, 16844159 and
     * 2130969374, match ATTRS_85 at the same positions.
     */
    public static final int ATTRS_86_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_132_INDEX_40 = 40;
    public static final int ATTRS_11_INDEX_2 = 2;
    /**
     * ATTRS_23 has three entries. ATTRS_23[0] is 16843072, ATTRS_23[1] is 2130968902 and
     * ATTRS_23[2] is 2130969259.
     */
    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_21 = 21;
    public static final int ATTRS_86_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_5 = 5;
    public static final int ATTRS_132_INDEX_41 = 41;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_29_INDEX_22 = 22;
    /**
     * ATTRS_54 has three entries. ATTRS_54[0] is 16843017, and position 2 holds 2130969184.
     */
    public static final int ATTRS_54_INDEX_0 = 0;
    /**
     * ATTRS_75 has four entries, covered by INDEX_0 to INDEX_3. ATTRS_75[0] is 16842766 and
     * ATTRS_75[3] is 2130969714.
     */
    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_86_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_6 = 6;
    public static final int ATTRS_132_INDEX_42 = 42;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_23_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_23 = 23;
    public static final int ATTRS_54_INDEX_1 = 1;
    public static final int ATTRS_75_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_132_INDEX_43 = 43;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_29_INDEX_24 = 24;
    public static final int ATTRS_54_INDEX_2 = 2;
    public static final int ATTRS_75_INDEX_2 = 2;
    /**
     * ATTRS_87 has two entries. ATTRS_87[0] is 2130968818 and ATTRS_87[1] is 2130969287.
     */
    public static final int ATTRS_87_INDEX_0 = 0;
    /**
     * ATTRS_112 holds the single value 2130968702, so this constant is its only valid index.
     */
    public static final int ATTRS_112_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_132_INDEX_44 = 44;
    public static final int ATTRS_11_INDEX_6 = 6;
    /**
     * ATTRS_24[0] is 16843039. Together with the constants from INDEX_1 upward, this constant
     * addresses ATTRS_24 from position 0 to 21 and at 23.
     */
    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_25 = 25;
    public static final int ATTRS_75_INDEX_3 = 3;
    public static final int ATTRS_87_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_132_INDEX_45 = 45;
    public static final int ATTRS_11_INDEX_7 = 7;
    public static final int ATTRS_24_INDEX_1 = 1;
    public static final int ATTRS_29_INDEX_26 = 26;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_132_INDEX_46 = 46;
    public static final int ATTRS_11_INDEX_8 = 8;
    public static final int ATTRS_24_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_27 = 27;
    public static final int ATTRS_76_INDEX_1 = 1;
    /**
     * ATTRS_88 has five entries, covered by INDEX_0 to INDEX_4. ATTRS_88[0] is 2130969393 and
     * ATTRS_88[4] is 2130969923.
     */
    public static final int ATTRS_88_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_132_INDEX_47 = 47;
    public static final int ATTRS_24_INDEX_3 = 3;
    public static final int ATTRS_29_INDEX_28 = 28;
    public static final int ATTRS_76_INDEX_2 = 2;
    public static final int ATTRS_88_INDEX_1 = 1;
    /**
     * ATTRS_115[0] is 2130968938. With INDEX_1 to INDEX_9 this constant covers all ten positions
     * of ATTRS_115.
     */
    public static final int ATTRS_115_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_14 = 14;
    public static final int ATTRS_132_INDEX_48 = 48;
    public static final int ATTRS_24_INDEX_4 = 4;
    public static final int ATTRS_29_INDEX_29 = 29;
    public static final int ATTRS_76_INDEX_3 = 3;
    public static final int ATTRS_88_INDEX_2 = 2;
    public static final int ATTRS_115_INDEX_1 = 1;
    public static final int ATTRS_132_INDEX_49 = 49;
    /**
     * ATTRS_13 has three entries, and ATTRS_13[0] is 2130969366. Its three values are consecutive,
     * ending at 2130969368.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_5 = 5;
    public static final int ATTRS_29_INDEX_30 = 30;
    public static final int ATTRS_76_INDEX_4 = 4;
    public static final int ATTRS_88_INDEX_3 = 3;
    public static final int ATTRS_115_INDEX_2 = 2;
    /**
     * ATTRS_131 holds the single value 2130969877, read as ATTRS_131[0].
     */
    public static final int ATTRS_131_INDEX_0 = 0;
    public static final int ATTRS_132_INDEX_50 = 50;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_24_INDEX_6 = 6;
    public static final int ATTRS_29_INDEX_31 = 31;
    public static final int ATTRS_76_INDEX_6 = 6;
    public static final int ATTRS_88_INDEX_4 = 4;
    public static final int ATTRS_115_INDEX_3 = 3;
    public static final int ATTRS_132_INDEX_51 = 51;
    public static final int ATTRS_13_INDEX_2 = 2;
    public static final int ATTRS_24_INDEX_7 = 7;
    public static final int ATTRS_29_INDEX_32 = 32;
    public static final int ATTRS_76_INDEX_7 = 7;
    public static final int ATTRS_115_INDEX_4 = 4;
    /**
     * ATTRS_132[0] is 16842766. The first seven positions of ATTRS_132, 0 to 6, hold the smaller
     * 168… values, and the 213… values start at position 7.
     */
    public static final int ATTRS_132_INDEX_0 = 0;
    public static final int ATTRS_132_INDEX_52 = 52;
    public static final int ATTRS_24_INDEX_8 = 8;
    public static final int ATTRS_29_INDEX_33 = 33;
    public static final int ATTRS_76_INDEX_8 = 8;
    public static final int ATTRS_115_INDEX_5 = 5;
    public static final int ATTRS_132_INDEX_1 = 1;
    /**
     * ATTRS_132[53] is 2130969567, the last entry of the consecutive run from 2130969563 at
     * position 49. The next position, 54, starts a new run.
     */
    public static final int ATTRS_132_INDEX_53 = 53;
    /**
     * ATTRS_1 has 29 entries, listed in ascending numeric order, which is the order the arrays in
     * this class use. Its positions run from 0 to 28. The final modifier fixes only the reference.
     * Every caller shares this single array, so a write into an element would change what all
     * other readers see, and callers must only read from it. Inserting or removing an entry shifts
     * every later position, so any index constants tied to an array must be renumbered along with
     * it.
     */
    public static final int[] ATTRS_1 = {
            2130968657,
            2130968664,
            2130968665,
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968924,
            2130968968,
            2130969007,
            2130969008,
            2130969058,
            2130969196,
            2130969204,
            2130969212,
            2130969213,
            2130969217,
            2130969240,
            2130969265,
            2130969392,
            2130969526,
            2130969593,
            2130969612,
            2130969613,
            2130969770,
            2130969774,
            2130969922,
            2130969936
    };
    /**
     * ATTRS_2 holds one value, 16842931, which is also the first entry of ATTRS_43, ATTRS_68 and
     * ATTRS_101.
     */
    public static final int[] ATTRS_2 = {
            16842931
    };
    /**
     * ATTRS_3 holds one value, 16843071. The same value appears at ATTRS_27[0] and ATTRS_132[3].
     */
    public static final int[] ATTRS_3 = {
            16843071
    };
    /**
     * ATTRS_4 is empty, so its length is 0 and any indexed read throws
     * ArrayIndexOutOfBoundsException. A loop over it runs zero times. No index constant names a
     * position in it.
     */
    public static final int[] ATTRS_4 = {};
    /**
     * ATTRS_5 has six entries. Its first two, 2130968657 and 2130968664, match ATTRS_1 at
     * positions 0 and 1, but the remaining entries sit at different positions in the two arrays.
     */
    public static final int[] ATTRS_5 = {
            2130968657,
            2130968664,
            2130968827,
            2130969196,
            2130969774,
            2130969936
    };
    /**
     * ATTRS_6 holds two values, 2130969093 and 2130969247, at positions 0 and 1.
     */
    public static final int[] ATTRS_6 = {
            2130969093,
            2130969247
    };
    /**
     * ATTRS_7 has eight entries. One value below the 213… range, 16842994, sits at position 0,
     * followed by seven larger values in ascending order.
     */
    public static final int[] ATTRS_7 = {
            16842994,
            2130968739,
            2130968742,
            2130969381,
            2130969382,
            2130969521,
            2130969693,
            2130969711
    };
    /**
     * ATTRS_8 has six entries. ATTRS_123 lists exactly the same six values in the same order, but
     * each array initializer creates its own array object. The two fields therefore refer to
     * distinct arrays, ATTRS_8 == ATTRS_123 is false, and Arrays.equals on them is true.
     */
    public static final int[] ATTRS_8 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * ATTRS_9 has two entries, 16842960 and 16843161. The second value is the only entry of
     * ATTRS_124 and also ATTRS_10[0].
     */
    public static final int[] ATTRS_9 = {
            16842960,
            16843161
    };
    /**
     * ATTRS_10 has four entries: 16843161 followed by the consecutive values 16843849 to 16843851.
     */
    public static final int[] ATTRS_10 = {
            16843161,
            16843849,
            16843850,
            16843851
    };
    /**
     * ATTRS_11 has nine entries, and the ATTRS_11_INDEX constants cover all nine positions. For
     * example, ATTRS_11_INDEX_8 reads 2130969759.
     */
    public static final int[] ATTRS_11 = {
            16842964,
            16843919,
            16844096,
            2130969058,
            2130969094,
            2130969370,
            2130969371,
            2130969372,
            2130969759
    };
    public static final int[] ATTRS_12 = {
            2130969750,
            2130969751,
            2130969755,
            2130969756
    };
    /**
     * ATTRS_13 holds three consecutive values, 2130969366 to 2130969368, matched by
     * ATTRS_13_INDEX_0 to ATTRS_13_INDEX_2.
     */
    public static final int[] ATTRS_13 = {
            2130969366,
            2130969367,
            2130969368
    };
    /**
     * ATTRS_14 is a second empty array, with length 0. It is a separate object from ATTRS_4, since
     * each initializer creates a new array.
     */
    public static final int[] ATTRS_14 = {};
    public static final int[] ATTRS_15 = {
            16843033,
            2130969738,
            2130969919,
            2130969920
    };
    public static final int[] ATTRS_16 = {
            16843074,
            2130969912,
            2130969913,
            2130969914
    };
    public static final int[] ATTRS_17 = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    public static final int[] ATTRS_18 = {
            16842804,
            2130968650,
            2130968651,
            2130968652,
            2130968653,
            2130968654,
            2130969020,
            2130969021,
            2130969022,
            2130969023,
            2130969025,
            2130969026,
            2130969027,
            2130969028,
            2130969062,
            2130969135,
            2130969171,
            2130969180,
            2130969294,
            2130969374,
            2130969826,
            2130969882
    };
    /**
     * ATTRS_19 is one of the longest arrays here, with 127 entries. It starts with two 168… values
     * at positions 0 and 1, and then 213… values from position 2 onward. No index constant names a
     * position in it, so any position used with it must be counted directly from this listing.
     */
    public static final int[] ATTRS_19 = {
            16842839,
            16842926,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968591,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968616,
            2130968622,
            2130968623,
            2130968624,
            2130968625,
            2130968648,
            2130968711,
            2130968731,
            2130968732,
            2130968733,
            2130968734,
            2130968735,
            2130968744,
            2130968745,
            2130968773,
            2130968784,
            2130968840,
            2130968841,
            2130968842,
            2130968844,
            2130968845,
            2130968846,
            2130968847,
            2130968872,
            2130968874,
            2130968896,
            2130968934,
            2130968998,
            2130969003,
            2130969004,
            2130969010,
            2130969015,
            2130969032,
            2130969033,
            2130969037,
            2130969038,
            2130969040,
            2130969212,
            2130969231,
            2130969377,
            2130969378,
            2130969379,
            2130969380,
            2130969383,
            2130969384,
            2130969385,
            2130969386,
            2130969387,
            2130969388,
            2130969389,
            2130969390,
            2130969391,
            2130969560,
            2130969561,
            2130969562,
            2130969592,
            2130969594,
            2130969620,
            2130969622,
            2130969623,
            2130969624,
            2130969658,
            2130969663,
            2130969666,
            2130969667,
            2130969722,
            2130969723,
            2130969788,
            2130969849,
            2130969851,
            2130969852,
            2130969853,
            2130969855,
            2130969856,
            2130969857,
            2130969858,
            2130969870,
            2130969871,
            2130969939,
            2130969940,
            2130969942,
            2130969943,
            2130969986,
            2130970002,
            2130970003,
            2130970004,
            2130970005,
            2130970006,
            2130970007,
            2130970008,
            2130970009,
            2130970010,
            2130970011
    };
    /**
     * ATTRS_20 has 22 entries, and its index constants span positions 0 to 21. Position 15 holds
     * 2130969214, the first entry after the run that ends with 2130968682 at position 14.
     */
    public static final int[] ATTRS_20 = {
            2130968658,
            2130968668,
            2130968669,
            2130968670,
            2130968671,
            2130968672,
            2130968674,
            2130968675,
            2130968676,
            2130968677,
            2130968678,
            2130968679,
            2130968680,
            2130968681,
            2130968682,
            2130969214,
            2130969215,
            2130969448,
            2130969534,
            2130969536,
            2130969984,
            2130969985
    };
    /**
     * ATTRS_21 has nine entries. Only position 0, holding 16843065, lies in the 168… range, and
     * the index constants for this array start at 1.
     */
    public static final int[] ATTRS_21 = {
            16843065,
            2130969201,
            2130969241,
            2130969463,
            2130969685,
            2130969687,
            2130969952,
            2130969955,
            2130969960
    };
    public static final int[] ATTRS_22 = {
            2130968620,
            2130968666,
            2130969058,
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969205,
            2130969457,
            2130969525,
            2130969549,
            2130969551,
            2130969552,
            2130969634
    };
    /**
     * ATTRS_23 has three entries, read through ATTRS_23_INDEX_0 to ATTRS_23_INDEX_2.
     */
    public static final int[] ATTRS_23 = {
            16843072,
            2130968902,
            2130969259
    };
    /**
     * ATTRS_24 has 24 entries. Positions 14 to 20 hold exactly the seven values of ATTRS_60, in
     * the same order, so ATTRS_24[ATTRS_24_INDEX_14] and ATTRS_60[0] are both 2130969397. An edit
     * to one array does not carry over to the other.
     */
    public static final int[] ATTRS_24 = {
            16843039,
            16843040,
            16843840,
            2130968666,
            2130968697,
            2130968698,
            2130968699,
            2130968700,
            2130968701,
            2130968703,
            2130968704,
            2130968705,
            2130968706,
            2130969189,
            2130969397,
            2130969398,
            2130969399,
            2130969549,
            2130969551,
            2130969552,
            2130969555,
            2130969671,
            2130969679,
            2130969684
    };
    public static final int[] ATTRS_25 = {
            2130968629
    };
    public static final int[] ATTRS_26 = {
            2130969619,
            2130969682
    };
    public static final int[] ATTRS_27 = {
            16843071,
            16843072,
            2130968748,
            2130968749,
            2130968750,
            2130968752,
            2130968753,
            2130968754,
            2130968925,
            2130968926,
            2130968928,
            2130968929,
            2130968931
    };
    public static final int[] ATTRS_28 = {
            16843016,
            2130968770,
            2130968771,
            2130968772
    };
    /**
     * ATTRS_29 has 42 entries. Positions 0 to 6 hold 168… values, and position 7 onward holds 213…
     * values. ATTRS_29_INDEX_41 reads the last entry, 2130969887. The constants for this array
     * skip position 2 and position 38.
     */
    public static final int[] ATTRS_29 = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968776,
            2130968777,
            2130968781,
            2130968782,
            2130968785,
            2130968786,
            2130968787,
            2130968789,
            2130968790,
            2130968791,
            2130968792,
            2130968793,
            2130968794,
            2130968795,
            2130968800,
            2130968801,
            2130968802,
            2130968804,
            2130968820,
            2130968821,
            2130968822,
            2130968823,
            2130968824,
            2130968825,
            2130968826,
            2130969077,
            2130969202,
            2130969218,
            2130969223,
            2130969639,
            2130969671,
            2130969679,
            2130969689,
            2130969872,
            2130969887
    };
    public static final int[] ATTRS_30 = {
            2130968775,
            2130968796,
            2130968797,
            2130968798,
            2130969668,
            2130969712,
            2130969714
    };
    public static final int[] ATTRS_31 = {
            2130969242,
            2130969244,
            2130969246
    };
    public static final int[] ATTRS_32 = {
            2130968816,
            2130968819
    };
    public static final int[] ATTRS_33 = {
            2130968817,
            2130969428,
            2130969669
    };
    public static final int[] ATTRS_34 = {
            2130968831,
            2130968832,
            2130968833,
            2130968932,
            2130969096,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969103,
            2130969111,
            2130969182,
            2130969451,
            2130969647,
            2130969649,
            2130969760,
            2130969922,
            2130969924,
            2130969925,
            2130969932,
            2130969935,
            2130969938
    };
    public static final int[] ATTRS_35 = {
            2130969304,
            2130969305
    };
    public static final int[] ATTRS_36 = {
            16843173,
            16843551,
            16844359,
            2130968630,
            2130969289
    };
    public static final int[] ATTRS_37 = {
            16843015,
            2130968736,
            2130968746,
            2130968747
    };
    /**
     * ATTRS_38 has 124 entries and shares long runs with ATTRS_39, ATTRS_41 and ATTRS_66. One
     * example is the values from 2130969306 to 2130969351. Because each array contains different
     * extra values before those runs, the same value sits at a different position in each array.
     */
    public static final int[] ATTRS_38 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968634,
            2130968637,
            2130968692,
            2130968693,
            2130968694,
            2130968767,
            2130968913,
            2130968914,
            2130969019,
            2130969151,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969192,
            2130969306,
            2130969307,
            2130969308,
            2130969309,
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
            2130969315,
            2130969316,
            2130969317,
            2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969325,
            2130969326,
            2130969327,
            2130969328,
            2130969329,
            2130969330,
            2130969331,
            2130969332,
            2130969333,
            2130969334,
            2130969335,
            2130969336,
            2130969337,
            2130969338,
            2130969339,
            2130969340,
            2130969341,
            2130969342,
            2130969343,
            2130969344,
            2130969345,
            2130969346,
            2130969347,
            2130969348,
            2130969349,
            2130969350,
            2130969351,
            2130969353,
            2130969354,
            2130969355,
            2130969356,
            2130969357,
            2130969358,
            2130969359,
            2130969360,
            2130969361,
            2130969364,
            2130969369,
            2130969515,
            2130969516,
            2130969568,
            2130969576,
            2130969585,
            2130969614,
            2130969615,
            2130969616,
            2130969963,
            2130969965,
            2130969967,
            2130969991
    };
    /**
     * ATTRS_39 has 115 entries. Positions 0 to 24 hold 168… values, and 213… values start at
     * position 25 with 2130968692. No index constant names a position in it.
     */
    public static final int[] ATTRS_39 = {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843701,
            16843702,
            16843840,
            16844091,
            16844092,
            2130968692,
            2130968693,
            2130968694,
            2130968767,
            2130968808,
            2130968809,
            2130968810,
            2130968811,
            2130968812,
            2130968910,
            2130968913,
            2130968914,
            2130969151,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969192,
            2130969298,
            2130969306,
            2130969307,
            2130969308,
            2130969309,
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
            2130969315,
            2130969316,
            2130969317,
            2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969325,
            2130969326,
            2130969327,
            2130969328,
            2130969329,
            2130969330,
            2130969331,
            2130969332,
            2130969333,
            2130969334,
            2130969335,
            2130969336,
            2130969337,
            2130969338,
            2130969339,
            2130969340,
            2130969341,
            2130969342,
            2130969343,
            2130969344,
            2130969345,
            2130969346,
            2130969347,
            2130969348,
            2130969349,
            2130969350,
            2130969351,
            2130969353,
            2130969354,
            2130969355,
            2130969356,
            2130969357,
            2130969358,
            2130969359,
            2130969360,
            2130969361,
            2130969364,
            2130969365,
            2130969369
    };
    public static final int[] ATTRS_40 = {
            2130968917,
            2130969581
    };
    /**
     * ATTRS_41 has 122 entries. Compared with ATTRS_38, it adds entries such as 16843189 and
     * 16843190 and lacks others such as 2130969324. As a result, its positions diverge from
     * ATTRS_38 partway through the shared values.
     */
    public static final int[] ATTRS_41 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968634,
            2130968637,
            2130968692,
            2130968693,
            2130968694,
            2130968767,
            2130968909,
            2130968913,
            2130968914,
            2130968996,
            2130969019,
            2130969151,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969192,
            2130969306,
            2130969307,
            2130969308,
            2130969309,
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
            2130969315,
            2130969316,
            2130969317,
            2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969325,
            2130969326,
            2130969327,
            2130969328,
            2130969329,
            2130969330,
            2130969331,
            2130969332,
            2130969333,
            2130969334,
            2130969335,
            2130969336,
            2130969337,
            2130969338,
            2130969339,
            2130969340,
            2130969341,
            2130969342,
            2130969343,
            2130969344,
            2130969345,
            2130969346,
            2130969348,
            2130969349,
            2130969350,
            2130969351,
            2130969353,
            2130969354,
            2130969355,
            2130969356,
            2130969357,
            2130969358,
            2130969359,
            2130969360,
            2130969361,
            2130969364,
            2130969369,
            2130969515,
            2130969516,
            2130969568,
            2130969576,
            2130969585,
            2130969616,
            2130969965,
            2130969967
    };
    public static final int[] ATTRS_42 = {
            2130969288,
            2130969758
    };
    public static final int[] ATTRS_43 = {
            16842931,
            2130969301,
            2130969302,
            2130969303,
            2130969352,
            2130969362,
            2130969363
    };
    public static final int[] ATTRS_44 = {
            2130968646,
            2130968962,
            2130968963,
            2130968964,
            2130968965,
            2130968966,
            2130968967,
            2130968969,
            2130968970,
            2130968971,
            2130969459
    };
    public static final int[] ATTRS_45 = {
            2130968644,
            2130968645,
            2130968688,
            2130968839,
            2130969024,
            2130969187,
            2130969721,
            2130969893
    };
    /**
     * ATTRS_46 holds one value, 2130969058. That value also appears in several larger arrays, for
     * example at ATTRS_11[3], ATTRS_74[9] and ATTRS_99[1].
     */
    public static final int[] ATTRS_46 = {
            2130969058
    };
    public static final int[] ATTRS_47 = {
            2130968830,
            2130969058,
            2130969104,
            2130969105,
            2130969202,
            2130969689,
            2130969703
    };
    public static final int[] ATTRS_48 = {
            2130968695,
            2130968696
    };
    public static final int[] ATTRS_49 = {
            16842766,
            2130968666,
            2130968667,
            2130968710,
            2130969058,
            2130969077,
            2130969119,
            2130969120,
            2130969202,
            2130969216,
            2130969450,
            2130969610,
            2130969639,
            2130969671,
            2130969679,
            2130969689,
            2130969977
    };
    public static final int[] ATTRS_50 = {
            2130968695
    };
    public static final int[] ATTRS_51 = {
            2130969276,
            2130969375
    };
    public static final int[] ATTRS_52 = {
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969178
    };
    /**
     * ATTRS_53 has ten entries. Positions 0 to 4 hold 168… values and positions 5 to 9 hold 213…
     * values.
     */
    public static final int[] ATTRS_53 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969170,
            2130969179,
            2130969180,
            2130969181,
            2130969972
    };
    public static final int[] ATTRS_54 = {
            16843017,
            16843264,
            2130969184
    };
    /**
     * ATTRS_55 has three entries. ATTRS_56 holds the same values without the middle one, 16842960,
     * so 16842961 is at position 2 here and at position 1 in ATTRS_56.
     */
    public static final int[] ATTRS_55 = {
            16842755,
            16842960,
            16842961
    };
    public static final int[] ATTRS_56 = {
            16842755,
            16842961
    };
    public static final int[] ATTRS_57 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    public static final int[] ATTRS_58 = {
            16843173,
            16844052
    };
    public static final int[] ATTRS_59 = {
            2130968632,
            2130968707,
            2130968729,
            2130968933,
            2130968956,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969547,
            2130969641,
            2130969642,
            2130969644,
            2130969993
    };
    /**
     * ATTRS_60 holds the seven values found at ATTRS_24 positions 14 to 20, so ATTRS_60[i] equals
     * ATTRS_24[i + 14] for i from 0 to 6. The two arrays are separate objects.
     */
    public static final int[] ATTRS_60 = {
            2130969397,
            2130969398,
            2130969399,
            2130969549,
            2130969551,
            2130969552,
            2130969555
    };
    public static final int[] ATTRS_61 = {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968961,
            2130969186,
            2130969515,
            2130969517,
            2130969963,
            2130969965,
            2130969967
    };
    /**
     * ATTRS_62 has 21 entries, and its first 16 positions match ATTRS_64. The last five differ:
     * here they are 2130969995 to 2130969999, while ATTRS_64 has 2130969994 to 2130969998.
     * Position 16 therefore holds 2130969995 here and 2130969994 in ATTRS_64.
     */
    public static final int[] ATTRS_62 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968961,
            2130969186,
            2130969515,
            2130969517,
            2130969965,
            2130969967,
            2130969995,
            2130969996,
            2130969997,
            2130969998,
            2130969999
    };
    public static final int[] ATTRS_63 = {
            2130968961,
            2130969019,
            2130969186,
            2130969286,
            2130969517,
            2130969568,
            2130969570,
            2130969571,
            2130969572,
            2130969573,
            2130969715,
            2130969965
    };
    public static final int[] ATTRS_64 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968961,
            2130969186,
            2130969515,
            2130969517,
            2130969965,
            2130969967,
            2130969994,
            2130969995,
            2130969996,
            2130969997,
            2130969998
    };
    public static final int[] ATTRS_65 = {
            2130969186,
            2130969517,
            2130969518,
            2130969519,
            2130969537,
            2130969539,
            2130969540,
            2130969969,
            2130969970,
            2130969971,
            2130969988,
            2130969989,
            2130969990
    };
    /**
     * ATTRS_66 has 76 entries. Its run of 213… values ends with 2130969449, 2130969454, 2130969462
     * and 2130969467, which do not appear in ATTRS_38 or ATTRS_39.
     */
    public static final int[] ATTRS_66 = {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968692,
            2130968693,
            2130968694,
            2130968767,
            2130968913,
            2130968914,
            2130969192,
            2130969306,
            2130969307,
            2130969308,
            2130969309,
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
            2130969315,
            2130969316,
            2130969317,
            2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969325,
            2130969326,
            2130969327,
            2130969328,
            2130969329,
            2130969330,
            2130969331,
            2130969332,
            2130969333,
            2130969334,
            2130969335,
            2130969336,
            2130969337,
            2130969338,
            2130969339,
            2130969341,
            2130969342,
            2130969343,
            2130969344,
            2130969345,
            2130969346,
            2130969347,
            2130969348,
            2130969349,
            2130969350,
            2130969351,
            2130969353,
            2130969354,
            2130969355,
            2130969356,
            2130969357,
            2130969358,
            2130969359,
            2130969360,
            2130969361,
            2130969364,
            2130969369,
            2130969449,
            2130969454,
            2130969462,
            2130969467
    };
    public static final int[] ATTRS_67 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130969008,
            2130969013,
            2130969455,
            2130969688
    };
    public static final int[] ATTRS_68 = {
            16842931,
            16842996,
            16842997,
            16843137
    };
    /**
     * ATTRS_69 holds two values, 2130969239 and 2130969243, named by ATTRS_69_INDEX_0 and
     * ATTRS_69_INDEX_1.
     */
    public static final int[] ATTRS_69 = {
            2130969239,
            2130969243
    };
    public static final int[] ATTRS_70 = {
            16843436,
            16843437
    };
    public static final int[] ATTRS_71 = {
            2130968659,
            2130968660,
            2130968661,
            2130968662
    };
    public static final int[] ATTRS_72 = {
            2130969400,
            2130969401,
            2130969402,
            2130969403,
            2130969404,
            2130969405
    };
    /**
     * ATTRS_73 has six entries, and ATTRS_73_INDEX_0 to ATTRS_73_INDEX_5 name all of them.
     * Positions 2 to 5 hold the consecutive values 2130969707 to 2130969710.
     */
    public static final int[] ATTRS_73 = {
            16843296,
            16843916,
            2130969707,
            2130969708,
            2130969709,
            2130969710
    };
    /**
     * ATTRS_74 has 22 entries. Positions 17 and 18 hold 2130969671 and 2130969679, and positions
     * 19 to 21 are named by ATTRS_74_INDEX_19 to ATTRS_74_INDEX_21, with the last of them,
     * 2130969937, at position 21.
     */
    public static final int[] ATTRS_74 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968666,
            2130968667,
            2130968943,
            2130969058,
            2130969217,
            2130969219,
            2130969220,
            2130969221,
            2130969224,
            2130969225,
            2130969639,
            2130969671,
            2130969679,
            2130969762,
            2130969763,
            2130969937
    };
    public static final int[] ATTRS_75 = {
            16842766,
            2130968774,
            2130969668,
            2130969714
    };
    /**
     * ATTRS_76 has ten entries. Position 0 holds 16843277 and position 5 holds 2130969532; neither
     * has a constant. The constants name positions 1 to 4 and 6 to 9.
     */
    public static final int[] ATTRS_76 = {
            16843277,
            2130968981,
            2130968982,
            2130968983,
            2130968984,
            2130969532,
            2130969621,
            2130970012,
            2130970013,
            2130970014
    };
    /**
     * ATTRS_77 has ten entries, and ATTRS_77_INDEX_0 to ATTRS_77_INDEX_9 name all of them.
     * Position 9 holds 2130969282, which is also the last-but-three entry of ATTRS_99.
     */
    public static final int[] ATTRS_77 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969257,
            2130969269,
            2130969270,
            2130969277,
            2130969278,
            2130969282
    };
    public static final int[] ATTRS_78 = {
            16843237,
            2130968751,
            2130968776,
            2130968778,
            2130968779,
            2130968780,
            2130968781,
            2130969639,
            2130969671,
            2130969679,
            2130969752,
            2130969762,
            2130969763
    };
    /**
     * ATTRS_79 has eleven entries, ending with 2130969979 at position 10. Position 5 holds
     * 2130968746, the same value as ATTRS_82[0].
     */
    public static final int[] ATTRS_79 = {
            16843015,
            2130968736,
            2130968738,
            2130968740,
            2130968741,
            2130968746,
            2130968766,
            2130968783,
            2130969081,
            2130969088,
            2130969979
    };
    public static final int[] ATTRS_80 = {
            2130969753,
            2130969754
    };
    public static final int[] ATTRS_81 = {
            2130969009,
            2130969011,
            2130969012,
            2130969014,
            2130969295
    };
    public static final int[] ATTRS_82 = {
            2130968746,
            2130969979
    };
    public static final int[] ATTRS_83 = {
            2130969671,
            2130969679
    };
    public static final int[] ATTRS_84 = {
            2130969897,
            2130969898,
            2130969899,
            2130969956,
            2130969957,
            2130969958
    };
    /**
     * ATTRS_85 and ATTRS_86 each hold three entries and differ only at position 0.
     */
    public static final int[] ATTRS_85 = {
            16843958,
            16844159,
            2130969374
    };
    public static final int[] ATTRS_86 = {
            16842804,
            16844159,
            2130969374
    };
    public static final int[] ATTRS_87 = {
            2130968818,
            2130969287
    };
    public static final int[] ATTRS_88 = {
            2130969393,
            2130969395,
            2130969525,
            2130969771,
            2130969923
    };
    public static final int[] ATTRS_89 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    public static final int[] ATTRS_90 = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968592,
            2130968612,
            2130968614,
            2130968631,
            2130968918,
            2130969224,
            2130969225,
            2130969535,
            2130969686,
            2130969945
    };
    public static final int[] ATTRS_91 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969609,
            2130969764
    };
    public static final int[] ATTRS_92 = {
            2130969468,
            2130969469,
            2130969470,
            2130969471,
            2130969472,
            2130969473
    };
    public static final int[] ATTRS_93 = {
            2130968634,
            2130968637,
            2130969019,
            2130969514,
            2130969516,
            2130969568,
            2130969614,
            2130969615,
            2130969616,
            2130969965
    };
    public static final int[] ATTRS_94 = {
            2130969538,
            2130969541
    };
    public static final int[] ATTRS_95 = {
            2130968641,
            2130968958,
            2130969298,
            2130969475,
            2130969515,
            2130969690
    };
    public static final int[] ATTRS_96 = {
            2130968985,
            2130969299
    };
    public static final int[] ATTRS_97 = {
            2130969823,
            2130969824,
            2130969825
    };
    public static final int[] ATTRS_98 = {
            16843093,
            16843097,
            16843173,
            2130969396,
            2130969671
    };
    /**
     * ATTRS_99 has 14 entries, and ATTRS_99_INDEX_0 to ATTRS_99_INDEX_13 name all of them.
     * ATTRS_99_INDEX_13 reads 2130969456.
     */
    public static final int[] ATTRS_99 = {
            2130968666,
            2130969058,
            2130969255,
            2130969256,
            2130969261,
            2130969262,
            2130969266,
            2130969267,
            2130969268,
            2130969280,
            2130969281,
            2130969282,
            2130969293,
            2130969456
    };
    public static final int[] ATTRS_100 = {
            2130969195,
            2130969264,
            2130969458,
            2130969549,
            2130969555
    };
    public static final int[] ATTRS_101 = {
            16842931,
            16842964,
            16842973,
            16843039,
            2130968713,
            2130969011,
            2130969012,
            2130969030,
            2130969058,
            2130969195,
            2130969256,
            2130969258,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969268,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969274,
            2130969275,
            2130969279,
            2130969282,
            2130969283,
            2130969456,
            2130969671,
            2130969679,
            2130969765,
            2130969766,
            2130969767,
            2130969768,
            2130969946
    };
    public static final int[] ATTRS_102 = {
            2130968815,
            2130969821
    };
    public static final int[] ATTRS_103 = {
            2130968647,
            2130969016,
            2130969017,
            2130969018,
            2130969373,
            2130969445,
            2130969453,
            2130969520,
            2130969530,
            2130969543,
            2130969640,
            2130969733,
            2130969734,
            2130969735,
            2130969736,
            2130969737,
            2130969947,
            2130969948,
            2130969949
    };
    public static final int[] ATTRS_104 = {
            16843126,
            16843465,
            2130969546
    };
    public static final int[] ATTRS_105 = {
            2130969749
    };
    public static final int[] ATTRS_106 = {
            16842972,
            16843551,
            2130969340,
            2130969515,
            2130969991
    };
    public static final int[] ATTRS_107 = {
            2130969428
    };
    public static final int[] ATTRS_108 = {
            2130969465,
            2130969983
    };
    public static final int[] ATTRS_109 = {
            2130969548,
            2130969554
    };
    public static final int[] ATTRS_110 = {
            16842948,
            16842987,
            16842993,
            2130969121,
            2130969122,
            2130969123,
            2130969124,
            2130969125,
            2130969300,
            2130969638,
            2130969720,
            2130969739
    };
    public static final int[] ATTRS_111 = {
            2130969249
    };
    public static final int[] ATTRS_112 = {
            2130968702
    };
    public static final int[] ATTRS_113 = {
            16842804,
            16843087,
            16843088,
            2130968986,
            2130968989,
            2130969058,
            2130969183,
            2130969203,
            2130969525,
            2130969762,
            2130969763,
            2130969921
    };
    public static final int[] ATTRS_114 = {
            16842804,
            16842970,
            16843039,
            16843087,
            16843088,
            16843296,
            16843364,
            2130968635,
            2130968636,
            2130968649,
            2130968820,
            2130968901,
            2130968988,
            2130969190,
            2130969195,
            2130969203,
            2130969226,
            2130969297,
            2130969617,
            2130969618,
            2130969655,
            2130969656,
            2130969657,
            2130969769,
            2130969778,
            2130969978,
            2130969992
    };
    public static final int[] ATTRS_115 = {
            2130968938,
            2130968939,
            2130968940,
            2130968941,
            2130968942,
            2130968944,
            2130968945,
            2130968946,
            2130968947,
            2130968948
    };
    public static final int[] ATTRS_116 = {
            2130968925,
            2130968926,
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968931,
            2130969671,
            2130969679,
            2130969762,
            2130969763
    };
    /**
     * ATTRS_117 has eight entries. Positions 0 to 2 hold 16843039, 16843040 and 16843840, which
     * are the same values as ATTRS_24 positions 0 to 2.
     */
    public static final int[] ATTRS_117 = {
            16843039,
            16843040,
            16843840,
            2130968666,
            2130968697,
            2130968937,
            2130969671,
            2130969679
    };
    public static final int[] ATTRS_118 = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969193,
            2130969194,
            2130969291,
            2130969292,
            2130969466,
            2130969894,
            2130969895,
            2130969900,
            2130969901,
            2130969902,
            2130969909,
            2130969910,
            2130969911,
            2130969915,
            2130969916,
            2130969917,
            2130969952,
            2130969953,
            2130969954,
            2130969959
    };
    public static final int[] ATTRS_119 = {
            2130969717,
            2130969718,
            2130969719
    };
    /**
     * ATTRS_120 has ten entries, and each position has an ATTRS_120_INDEX constant. The last two
     * entries, 2130969671 and 2130969679, sit at positions 8 and 9.
     */
    public static final int[] ATTRS_120 = {
            16843039,
            2130968613,
            2130968638,
            2130968663,
            2130968666,
            2130968667,
            2130969058,
            2130969446,
            2130969671,
            2130969679
    };
    public static final int[] ATTRS_121 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969593
    };
    public static final int[] ATTRS_122 = {
            16842960,
            2130968915
    };
    /**
     * ATTRS_123 holds the same six values as ATTRS_8 in the same order. Each field has its own
     * array, so a change to one array leaves the other unchanged.
     */
    public static final int[] ATTRS_123 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    public static final int[] ATTRS_124 = {
            16843161
    };
    public static final int[] ATTRS_125 = {
            2130968990
    };
    public static final int[] ATTRS_126 = {
            16843044,
            16843045,
            16843074,
            2130969692,
            2130969732,
            2130969784,
            2130969785,
            2130969789,
            2130969903,
            2130969904,
            2130969905,
            2130969951,
            2130969961,
            2130969962
    };
    public static final int[] ATTRS_127 = {
            2130969979
    };
    public static final int[] ATTRS_128 = {
            16842754,
            16842994,
            16843087
    };
    public static final int[] ATTRS_129 = {
            2130969792,
            2130969793,
            2130969794,
            2130969795,
            2130969796,
            2130969797,
            2130969798,
            2130969799,
            2130969800,
            2130969801,
            2130969802,
            2130969803,
            2130969804,
            2130969805,
            2130969806,
            2130969807,
            2130969808,
            2130969809,
            2130969810,
            2130969811,
            2130969812,
            2130969813,
            2130969815,
            2130969816,
            2130969818,
            2130969819,
            2130969820
    };
    /**
     * ATTRS_130 has 16 entries. The 168… values occupy positions 0 to 11, and the 213… values
     * occupy positions 12 to 15. Position 11, holding 16844165, and positions 13 and 15 have no
     * constant.
     */
    public static final int[] ATTRS_130 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969171,
            2130969180,
            2130969826,
            2130969882
    };
    public static final int[] ATTRS_131 = {
            2130969877
    };
    /**
     * ATTRS_132 has 72 entries, the most of any array with index constants. Its constants name
     * positions 0 to 59 and 62 to 71. Positions 60 and 61 hold 2130969671 and 2130969679, and none
     * of its constants names them.
     */
    public static final int[] ATTRS_132 = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968718,
            2130968719,
            2130968720,
            2130968721,
            2130968722,
            2130968723,
            2130968724,
            2130968725,
            2130968726,
            2130968727,
            2130968728,
            2130968950,
            2130968951,
            2130968952,
            2130968953,
            2130968954,
            2130968955,
            2130969067,
            2130969068,
            2130969069,
            2130969070,
            2130969071,
            2130969072,
            2130969073,
            2130969074,
            2130969082,
            2130969083,
            2130969084,
            2130969085,
            2130969086,
            2130969087,
            2130969090,
            2130969091,
            2130969095,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969563,
            2130969564,
            2130969565,
            2130969566,
            2130969567,
            2130969578,
            2130969579,
            2130969580,
            2130969606,
            2130969607,
            2130969608,
            2130969671,
            2130969679,
            2130969742,
            2130969743,
            2130969744,
            2130969745,
            2130969746,
            2130969747,
            2130969748,
            2130969775,
            2130969776,
            2130969777
    };
    /**
     * ATTRS_133 has three entries, read through ATTRS_133_INDEX_0 to ATTRS_133_INDEX_2.
     */
    public static final int[] ATTRS_133 = {
            16842804,
            2130969075,
            2130969076
    };
    /**
     * ATTRS_134 has 30 entries. Its positions 5 to 10 hold 2130968919 to 2130968924, the same six
     * values found at ATTRS_1 positions 3 to 8.
     */
    public static final int[] ATTRS_134 = {
            16842927,
            16843072,
            2130968737,
            2130968828,
            2130968829,
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968924,
            2130969392,
            2130969394,
            2130969447,
            2130969456,
            2130969523,
            2130969524,
            2130969593,
            2130969770,
            2130969772,
            2130969773,
            2130969922,
            2130969926,
            2130969927,
            2130969928,
            2130969929,
            2130969930,
            2130969931,
            2130969933,
            2130969934
    };
    public static final int[] ATTRS_135 = {
            16842804,
            16842904,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968666
    };
    public static final int[] ATTRS_136 = {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969963
    };
    /**
     * ATTRS_137 has eleven entries, starting with 16842960 and ending with 2130969966.
     */
    public static final int[] ATTRS_137 = {
            16842960,
            2130968655,
            2130968911,
            2130968912,
            2130969035,
            2130969299,
            2130969512,
            2130969568,
            2130969740,
            2130969964,
            2130969966
    };
    public static final int[] ATTRS_138 = {
            2130968915,
            2130969630,
            2130969631,
            2130969632,
            2130969633
    };
    public static final int[] ATTRS_139 = {
            16842752,
            16842970,
            2130969550,
            2130969553,
            2130969892
    };
    public static final int[] ATTRS_140 = {
            16842964,
            2130968666,
            2130968667
    };
    public static final int[] ATTRS_141 = {
            16842948
    };
    /**
     * ATTRS_142 has three entries, 16842960, 16842994 and 16842995, at positions 0 to 2. No index
     * constant names a position in it.
     */
    public static final int[] ATTRS_142 = {
            16842960,
            16842994,
            16842995
    };
}
