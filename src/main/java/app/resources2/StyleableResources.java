/*
 * Pairs fixed attribute arrays with int constants that name positions in them. Each ATTR_X_n
 * constant equals n, the position of an entry in the matching STYLEABLE_X array, so a value read
 * at that index belongs to that entry. Every array lists its values in ascending order. Inserting
 * or removing an entry shifts the meaning of every index after it. Several arrays share contents,
 * but each set of index constants is tied to its own array.
 */
package app.resources2;

/**
 * Attribute arrays, each followed by the indices of its entries.
 */
public final class StyleableResources {

    /**
     * Two entries and no index constants follow, so positions 0 and 1 are addressed only by
     * number.
     */
    public final static int[] STYLEABLE_FIRST = new int[]{16843534, 2130969666};

    /**
     * The same six values appear inside STYLEABLE_FOURTEENTH, but at positions 0, 1, 2, 5, 6 and 7
     * there, so ATTR_SECOND_3 (3) would pick the wrong entry in that array, whose matching value
     * sits at 5.
     */
    public final static int[] STYLEABLE_SECOND = new int[]{16843247, 16843248, 16843249, 2130969006, 2130969780,
            2130969781};
    /**
     * These indices are valid only against STYLEABLE_SECOND, one per entry from 0 to 5.
     */
    public final static int ATTR_SECOND_0 = 0;
    public final static int ATTR_SECOND_1 = 1;
    public final static int ATTR_SECOND_2 = 2;
    public final static int ATTR_SECOND_3 = 3;
    public final static int ATTR_SECOND_4 = 4;
    public final static int ATTR_SECOND_5 = 5;

    /**
     * Twelve entries: indices 0 to 5 fall on the six smaller values and 6 to 11 on the six larger
     * ones.
     */
    public final static int[] STYLEABLE_THIRD = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255,
            2130968999, 2130969000, 2130969001, 2130969005, 2130969529, 2130969595};
    public final static int ATTR_THIRD_0 = 0;
    public final static int ATTR_THIRD_1 = 1;
    public final static int ATTR_THIRD_2 = 2;
    public final static int ATTR_THIRD_3 = 3;
    public final static int ATTR_THIRD_4 = 4;
    public final static int ATTR_THIRD_5 = 5;
    public final static int ATTR_THIRD_6 = 6;
    public final static int ATTR_THIRD_7 = 7;
    public final static int ATTR_THIRD_8 = 8;
    public final static int ATTR_THIRD_9 = 9;
    public final static int ATTR_THIRD_10 = 10;
    /**
     * Highest index; the array must keep at least 12 entries for it to stay in range.
     */
    public final static int ATTR_THIRD_11 = 11;

    /**
     * A single entry; its value also ends STYLEABLE_FIFTH, where it sits at position 4.
     */
    public final static int[] STYLEABLE_FOURTH = new int[]{2130969980};
    public final static int ATTR_FOURTH_0 = 0;

    /**
     * The first four entries match STYLEABLE_SIXTH in order, so ATTR_FIFTH_0 to ATTR_FIFTH_3 and
     * ATTR_SIXTH_0 to ATTR_SIXTH_3 pick the same values; position 4 is extra.
     */
    public final static int[] STYLEABLE_FIFTH = new int[]{16842930, 16843256, 2130969079, 2130969080, 2130969980};
    public final static int ATTR_FIFTH_0 = 0;
    public final static int ATTR_FIFTH_1 = 1;
    public final static int ATTR_FIFTH_2 = 2;
    public final static int ATTR_FIFTH_3 = 3;
    public final static int ATTR_FIFTH_4 = 4;

    /**
     * Four entries, a prefix of STYLEABLE_FIFTH.
     */
    public final static int[] STYLEABLE_SIXTH = new int[]{16842930, 16843256, 2130969079, 2130969080};
    public final static int ATTR_SIXTH_0 = 0;
    public final static int ATTR_SIXTH_1 = 1;
    public final static int ATTR_SIXTH_2 = 2;
    public final static int ATTR_SIXTH_3 = 3;

    /**
     * The largest array: 16 smaller values followed by 20 larger ones, 36 entries in all.
     */
    public final static int[] STYLEABLE_SEVENTH = new int[]{16842754, 16842765, 16842766, 16842994, 16843233,
            16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124,
            16844129, 2130968626, 2130968628, 2130968991, 2130968995, 2130969063, 2130969066, 2130969185, 2130969217,
            2130969222, 2130969254, 2130969285, 2130969297, 2130969544, 2130969575, 2130969665, 2130969683,
            2130969713, 2130969779, 2130969922, 2130970001};
    /**
     * ATTR_SEVENTH_n runs from 0 to 35, one constant per entry.
     */
    public final static int ATTR_SEVENTH_0 = 0;
    public final static int ATTR_SEVENTH_1 = 1;
    public final static int ATTR_SEVENTH_2 = 2;
    public final static int ATTR_SEVENTH_3 = 3;
    public final static int ATTR_SEVENTH_4 = 4;
    public final static int ATTR_SEVENTH_5 = 5;
    public final static int ATTR_SEVENTH_6 = 6;
    public final static int ATTR_SEVENTH_7 = 7;
    public final static int ATTR_SEVENTH_8 = 8;
    public final static int ATTR_SEVENTH_9 = 9;
    public final static int ATTR_SEVENTH_10 = 10;
    public final static int ATTR_SEVENTH_11 = 11;
    public final static int ATTR_SEVENTH_12 = 12;
    public final static int ATTR_SEVENTH_13 = 13;
    public final static int ATTR_SEVENTH_14 = 14;
    public final static int ATTR_SEVENTH_15 = 15;
    public final static int ATTR_SEVENTH_16 = 16;
    public final static int ATTR_SEVENTH_17 = 17;
    public final static int ATTR_SEVENTH_18 = 18;
    public final static int ATTR_SEVENTH_19 = 19;
    public final static int ATTR_SEVENTH_20 = 20;
    public final static int ATTR_SEVENTH_21 = 21;
    public final static int ATTR_SEVENTH_22 = 22;
    public final static int ATTR_SEVENTH_23 = 23;
    public final static int ATTR_SEVENTH_24 = 24;
    public final static int ATTR_SEVENTH_25 = 25;
    public final static int ATTR_SEVENTH_26 = 26;
    public final static int ATTR_SEVENTH_27 = 27;
    public final static int ATTR_SEVENTH_28 = 28;
    public final static int ATTR_SEVENTH_29 = 29;
    public final static int ATTR_SEVENTH_30 = 30;
    public final static int ATTR_SEVENTH_31 = 31;
    public final static int ATTR_SEVENTH_32 = 32;
    public final static int ATTR_SEVENTH_33 = 33;
    public final static int ATTR_SEVENTH_34 = 34;
    /**
     * Equals the array length minus one, 36 - 1.
     */
    public final static int ATTR_SEVENTH_35 = 35;

    /**
     * Four entries with no index constants; STYLEABLE_NINTH holds the identical values in the same
     * order.
     */
    public final static int[] STYLEABLE_EIGHTH = new int[]{16842994, 16843049, 16843050, 2130968627};

    /**
     * Same contents as STYLEABLE_EIGHTH but a separate array object, so writing into one does not
     * change the other.
     */
    public final static int[] STYLEABLE_NINTH = new int[]{16842994, 16843049, 16843050, 2130968627};

    /**
     * Three entries; the declared indices cover positions 1 and 2 only.
     */
    public final static int[] STYLEABLE_TENTH = new int[]{16843239, 2130969248, 2130969545};
    public final static int ATTR_TENTH_1 = 1;
    public final static int ATTR_TENTH_2 = 2;

    /**
     * Four entries; the declared indices cover positions 2 and 3, the two larger values.
     */
    public final static int[] STYLEABLE_ELEVENTH = new int[]{16843039, 16843040, 2130969449, 2130969454};
    public final static int ATTR_ELEVENTH_2 = 2;
    public final static int ATTR_ELEVENTH_3 = 3;

    /**
     * Seventeen entries with no index constants, so positions 0 to 16 are addressed only by
     * number.
     */
    public final static int[] STYLEABLE_TWELFTH = new int[]{2130968768, 2130969002, 2130969034, 2130969039,
            2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603,
            2130969604, 2130969605, 2130969662, 2130969786, 2130969787};

    /**
     * Seven entries; the declared indices run from 1 to 6, leaving position 0 without a name.
     */
    public final static int[] STYLEABLE_THIRTEENTH = new int[]{16842994, 16843062, 2130968621, 2130969461,
            2130969661, 2130969691, 2130969975};
    public final static int ATTR_THIRTEENTH_1 = 1;
    public final static int ATTR_THIRTEENTH_2 = 2;
    public final static int ATTR_THIRTEENTH_3 = 3;
    public final static int ATTR_THIRTEENTH_4 = 4;
    public final static int ATTR_THIRTEENTH_5 = 5;
    public final static int ATTR_THIRTEENTH_6 = 6;

    /**
     * Ten entries, indices 0 to 9; STYLEABLE_FIFTEENTH has the same values in the same order.
     */
    public final static int[] STYLEABLE_FOURTEENTH = new int[]{16843247, 16843248, 16843249, 16843627, 16843628,
            2130969006, 2130969780, 2130969781, 2130969790, 2130969791};
    public final static int ATTR_FOURTEENTH_0 = 0;
    public final static int ATTR_FOURTEENTH_1 = 1;
    public final static int ATTR_FOURTEENTH_2 = 2;
    public final static int ATTR_FOURTEENTH_3 = 3;
    public final static int ATTR_FOURTEENTH_4 = 4;
    public final static int ATTR_FOURTEENTH_5 = 5;
    public final static int ATTR_FOURTEENTH_6 = 6;
    public final static int ATTR_FOURTEENTH_7 = 7;
    public final static int ATTR_FOURTEENTH_8 = 8;
    public final static int ATTR_FOURTEENTH_9 = 9;

    /**
     * A separate array object with the same ten values as STYLEABLE_FOURTEENTH.
     */
    public final static int[] STYLEABLE_FIFTEENTH = new int[]{16843247, 16843248, 16843249, 16843627, 16843628,
            2130969006, 2130969780, 2130969781, 2130969790, 2130969791};
    /**
     * ATTR_FIFTEENTH_n equals ATTR_FOURTEENTH_n for every n from 0 to 9, so either set reads the
     * same entry from either array.
     */
    public final static int ATTR_FIFTEENTH_0 = 0;
    public final static int ATTR_FIFTEENTH_1 = 1;
    public final static int ATTR_FIFTEENTH_2 = 2;
    public final static int ATTR_FIFTEENTH_3 = 3;
    public final static int ATTR_FIFTEENTH_4 = 4;
    public final static int ATTR_FIFTEENTH_5 = 5;
    public final static int ATTR_FIFTEENTH_6 = 6;
    public final static int ATTR_FIFTEENTH_7 = 7;
    public final static int ATTR_FIFTEENTH_8 = 8;
    public final static int ATTR_FIFTEENTH_9 = 9;
}
