/*
 * Holds the attribute id arrays that a caller passes to obtainStyledAttributes, and the int
 * constants that pick single entries out of the TypedArray that comes back. The TypedArray lists
 * its values in the same order as the ids in the array that was passed, so a constant is only
 * meaningful with the one array named in its prefix. A caller first requests attributes with an
 * array, then reads each value with that array's constants. All state is static and final and is
 * never changed by code in this class, so the same arrays and positions apply to every caller.
 */
package app.resources;

/**
 * Attribute id arrays used with obtainStyledAttributes, and index constants into them.
 * ATTRS_n_INDEX_k is the position k of an attribute within ATTRS_n.
 */
public abstract class ResourceIds {
    /**
     * Each index constant is a compile-time constant, so javac copies its value into every class
     * that reads it. Changing a value here does not reach already compiled callers until they are
     * rebuilt. Worked example: ATTRS_30_INDEX_4 is 4, and ATTRS_30[4] is 16843039, so reading
     * position 4 of a TypedArray built from ATTRS_30 returns the value for that id.
     */
    public static final int ATTRS_30_INDEX_4 = 4;
    /**
     * The constants are plain ints with no link to their array in the type system, so the compiler
     * accepts them with any TypedArray. Only the prefix shows the pairing. ATTRS_77_INDEX_5 is 5,
     * and ATTRS_77[5] is 2130968936. The same 5 used against a TypedArray from ATTRS_30 would read
     * a different attribute without any error.
     */
    public static final int ATTRS_77_INDEX_5 = 5;
    /**
     * ATTRS_108 has one element, so 0 is its only valid position. Its id, 2130969323, also sits at
     * position 1 of ATTRS_34. That shows a single attribute can have a different position, and so
     * a different constant (ATTRS_34_INDEX_1), in each array that requests it.
     */
    public static final int ATTRS_108_INDEX_0 = 0;
    /**
     * ATTRS_131 has 16 elements, so its valid positions run from 0 to 15. ATTRS_131_INDEX_0 reads
     * ATTRS_131[0], which is 16842901.
     */
    public static final int ATTRS_131_INDEX_0 = 0;
    /**
     * ATTRS_133 has 74 elements, so its valid positions are 0 through 73. ATTRS_133_INDEX_36 reads
     * ATTRS_133[36], which is 2130969004. The constants for different arrays are declared in an
     * interleaved order. That order has no effect: only each constant's value and its array's
     * contents decide what is read.
     */
    public static final int ATTRS_133_INDEX_36 = 36;
    public static final int ATTRS_30_INDEX_5 = 5;
    public static final int ATTRS_77_INDEX_7 = 7;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_37 = 37;
    public static final int ATTRS_30_INDEX_6 = 6;
    /**
     * ATTRS_70 has three elements. ATTRS_70_INDEX_0, _1 and _2 map to 2130969134, 2130969138 and
     * 2130969760 in that order.
     */
    public static final int ATTRS_70_INDEX_0 = 0;
    public static final int ATTRS_77_INDEX_8 = 8;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_38 = 38;
    public static final int ATTRS_30_INDEX_7 = 7;
    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_9 = 9;
    public static final int ATTRS_131_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_39 = 39;
    public static final int ATTRS_30_INDEX_8 = 8;
    public static final int ATTRS_70_INDEX_2 = 2;
    public static final int ATTRS_77_INDEX_10 = 10;
    /**
     * ATTRS_111 has twelve elements, but this is the only constant for it in this class. It reads
     * ATTRS_111[0], 16842948, which is also the single element of ATTRS_142.
     */
    public static final int ATTRS_111_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_40 = 40;
    public static final int ATTRS_30_INDEX_9 = 9;
    public static final int ATTRS_131_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_41 = 41;
    public static final int ATTRS_30_INDEX_10 = 10;
    /**
     * ATTRS_78_INDEX_0 reads 16843191. The same id is at position 1 of ATTRS_75, which is read
     * with ATTRS_75_INDEX_1. The two constants differ because each array starts with different
     * ids.
     */
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_112_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_42 = 42;
    /**
     * ATTRS_21_INDEX_1 reads ATTRS_21[1], which is 2130969108. ATTRS_21 has ten elements, so
     * ATTRS_21_INDEX_9 is its last valid position.
     */
    public static final int ATTRS_21_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_11 = 11;
    /**
     * ATTRS_72 has five elements. ATTRS_72_INDEX_4 reads 2130968654. That same id is at position 1
     * of ATTRS_77 and position 1 of ATTRS_50, which are read with ATTRS_77_INDEX_1 and
     * ATTRS_50_INDEX_1.
     */
    public static final int ATTRS_72_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_131_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_43 = 43;
    public static final int ATTRS_21_INDEX_2 = 2;
    public static final int ATTRS_30_INDEX_12 = 12;
    public static final int ATTRS_72_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_2 = 2;
    public static final int ATTRS_113_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_44 = 44;
    public static final int ATTRS_21_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_13 = 13;
    public static final int ATTRS_72_INDEX_2 = 2;
    public static final int ATTRS_78_INDEX_3 = 3;
    public static final int ATTRS_131_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_45 = 45;
    public static final int ATTRS_21_INDEX_4 = 4;
    public static final int ATTRS_30_INDEX_14 = 14;
    public static final int ATTRS_72_INDEX_3 = 3;
    public static final int ATTRS_78_INDEX_4 = 4;
    public static final int ATTRS_131_INDEX_10 = 10;
    public static final int ATTRS_133_INDEX_46 = 46;
    public static final int ATTRS_21_INDEX_5 = 5;
    public static final int ATTRS_30_INDEX_15 = 15;
    public static final int ATTRS_72_INDEX_4 = 4;
    public static final int ATTRS_78_INDEX_5 = 5;
    public static final int ATTRS_131_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_47 = 47;
    public static final int ATTRS_21_INDEX_6 = 6;
    public static final int ATTRS_30_INDEX_16 = 16;
    /**
     * ATTRS_49_INDEX_0 reads 2130968677, which is also the only element of ATTRS_51. So
     * ATTRS_49_INDEX_0 and ATTRS_51_INDEX_0 return the same attribute from their own TypedArrays.
     */
    public static final int ATTRS_49_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_6 = 6;
    public static final int ATTRS_116_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_14 = 14;
    public static final int ATTRS_133_INDEX_48 = 48;
    public static final int ATTRS_21_INDEX_7 = 7;
    public static final int ATTRS_30_INDEX_17 = 17;
    public static final int ATTRS_49_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_7 = 7;
    /**
     * ATTRS_102 has 36 elements, positions 0 to 35. ATTRS_102_INDEX_1 reads 16842964. That id is
     * at position 0 of both ATTRS_11 and ATTRS_75, so it is read there with ATTRS_11_INDEX_0 and
     * ATTRS_75_INDEX_0.
     */
    public static final int ATTRS_102_INDEX_1 = 1;
    public static final int ATTRS_116_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_49 = 49;
    public static final int ATTRS_21_INDEX_8 = 8;
    public static final int ATTRS_30_INDEX_18 = 18;
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_8 = 8;
    public static final int ATTRS_102_INDEX_2 = 2;
    public static final int ATTRS_116_INDEX_2 = 2;
    /**
     * ATTRS_132 holds the single id 2130969686, so 0 is its only position that is in bounds.
     */
    public static final int ATTRS_132_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_50 = 50;
    public static final int ATTRS_21_INDEX_9 = 9;
    public static final int ATTRS_30_INDEX_19 = 19;
    public static final int ATTRS_50_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_9 = 9;
    public static final int ATTRS_102_INDEX_3 = 3;
    public static final int ATTRS_116_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_51 = 51;
    public static final int ATTRS_30_INDEX_20 = 20;
    public static final int ATTRS_50_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_2 = 2;
    public static final int ATTRS_102_INDEX_4 = 4;
    public static final int ATTRS_116_INDEX_4 = 4;
    /**
     * ATTRS_133_INDEX_0 reads 16842766, which is also position 0 of ATTRS_50 and ATTRS_76. The
     * same zero works for all three, but only because each of those arrays happens to begin with
     * that id.
     */
    public static final int ATTRS_133_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_52 = 52;
    public static final int ATTRS_30_INDEX_21 = 21;
    public static final int ATTRS_50_INDEX_2 = 2;
    public static final int ATTRS_74_INDEX_3 = 3;
    public static final int ATTRS_102_INDEX_5 = 5;
    public static final int ATTRS_116_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_53 = 53;
    public static final int ATTRS_30_INDEX_22 = 22;
    public static final int ATTRS_50_INDEX_3 = 3;
    public static final int ATTRS_74_INDEX_4 = 4;
    public static final int ATTRS_80_INDEX_0 = 0;
    public static final int ATTRS_102_INDEX_6 = 6;
    public static final int ATTRS_116_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_54 = 54;
    /**
     * ATTRS_24_INDEX_0 reads 16843039. That id is also ATTRS_30[4] and ATTRS_121[0], so
     * ATTRS_24_INDEX_0, ATTRS_30_INDEX_4 and ATTRS_121_INDEX_0 all name one attribute from three
     * different TypedArrays.
     */
    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_23 = 23;
    public static final int ATTRS_50_INDEX_4 = 4;
    public static final int ATTRS_74_INDEX_5 = 5;
    public static final int ATTRS_80_INDEX_1 = 1;
    public static final int ATTRS_102_INDEX_7 = 7;
    public static final int ATTRS_116_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_55 = 55;
    public static final int ATTRS_24_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_24 = 24;
    public static final int ATTRS_50_INDEX_5 = 5;
    public static final int ATTRS_74_INDEX_6 = 6;
    public static final int ATTRS_80_INDEX_2 = 2;
    public static final int ATTRS_102_INDEX_8 = 8;
    public static final int ATTRS_116_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_56 = 56;
    public static final int ATTRS_24_INDEX_2 = 2;
    public static final int ATTRS_30_INDEX_25 = 25;
    public static final int ATTRS_50_INDEX_6 = 6;
    public static final int ATTRS_80_INDEX_3 = 3;
    public static final int ATTRS_102_INDEX_9 = 9;
    public static final int ATTRS_116_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_57 = 57;
    public static final int ATTRS_24_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_26 = 26;
    public static final int ATTRS_50_INDEX_7 = 7;
    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_80_INDEX_4 = 4;
    public static final int ATTRS_102_INDEX_10 = 10;
    public static final int ATTRS_133_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_58 = 58;
    public static final int ATTRS_24_INDEX_4 = 4;
    public static final int ATTRS_30_INDEX_27 = 27;
    public static final int ATTRS_50_INDEX_8 = 8;
    public static final int ATTRS_75_INDEX_1 = 1;
    public static final int ATTRS_80_INDEX_6 = 6;
    public static final int ATTRS_102_INDEX_11 = 11;
    public static final int ATTRS_133_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_59 = 59;
    public static final int ATTRS_24_INDEX_5 = 5;
    public static final int ATTRS_30_INDEX_28 = 28;
    public static final int ATTRS_50_INDEX_9 = 9;
    public static final int ATTRS_75_INDEX_2 = 2;
    public static final int ATTRS_80_INDEX_7 = 7;
    public static final int ATTRS_102_INDEX_12 = 12;
    /**
     * ATTRS_118_INDEX_2 reads 16843840. In ATTRS_24 that id is also at position 2, because both
     * arrays begin with the same three ids.
     */
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_60 = 60;
    public static final int ATTRS_24_INDEX_6 = 6;
    public static final int ATTRS_30_INDEX_29 = 29;
    public static final int ATTRS_50_INDEX_10 = 10;
    public static final int ATTRS_75_INDEX_3 = 3;
    public static final int ATTRS_80_INDEX_8 = 8;
    public static final int ATTRS_102_INDEX_13 = 13;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_61 = 61;
    public static final int ATTRS_24_INDEX_7 = 7;
    public static final int ATTRS_30_INDEX_30 = 30;
    public static final int ATTRS_50_INDEX_11 = 11;
    public static final int ATTRS_75_INDEX_4 = 4;
    public static final int ATTRS_80_INDEX_9 = 9;
    public static final int ATTRS_102_INDEX_14 = 14;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_10 = 10;
    /**
     * ATTRS_133_INDEX_64 reads 2130969568, the element right after 2130969519 and 2130969527 at
     * positions 62 and 63.
     */
    public static final int ATTRS_133_INDEX_64 = 64;
    public static final int ATTRS_24_INDEX_8 = 8;
    public static final int ATTRS_30_INDEX_31 = 31;
    public static final int ATTRS_50_INDEX_12 = 12;
    public static final int ATTRS_75_INDEX_5 = 5;
    public static final int ATTRS_80_INDEX_10 = 10;
    public static final int ATTRS_102_INDEX_15 = 15;
    public static final int ATTRS_118_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_11 = 11;
    public static final int ATTRS_133_INDEX_65 = 65;
    public static final int ATTRS_24_INDEX_9 = 9;
    public static final int ATTRS_30_INDEX_32 = 32;
    public static final int ATTRS_50_INDEX_15 = 15;
    public static final int ATTRS_75_INDEX_6 = 6;
    public static final int ATTRS_102_INDEX_16 = 16;
    public static final int ATTRS_118_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_66 = 66;
    public static final int ATTRS_24_INDEX_10 = 10;
    public static final int ATTRS_30_INDEX_33 = 33;
    public static final int ATTRS_50_INDEX_16 = 16;
    public static final int ATTRS_75_INDEX_7 = 7;
    public static final int ATTRS_102_INDEX_17 = 17;
    public static final int ATTRS_133_INDEX_13 = 13;
    public static final int ATTRS_133_INDEX_67 = 67;
    public static final int ATTRS_24_INDEX_11 = 11;
    public static final int ATTRS_30_INDEX_34 = 34;
    public static final int ATTRS_75_INDEX_8 = 8;
    public static final int ATTRS_102_INDEX_18 = 18;
    public static final int ATTRS_133_INDEX_14 = 14;
    public static final int ATTRS_133_INDEX_68 = 68;
    public static final int ATTRS_24_INDEX_12 = 12;
    public static final int ATTRS_30_INDEX_35 = 35;
    /**
     * ATTRS_51 has one element, so this zero is its only valid position. The value read is the
     * same attribute as ATTRS_49_INDEX_0.
     */
    public static final int ATTRS_51_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_9 = 9;
    /**
     * ATTRS_83 holds 2130968724 and 2130969775. Both ids also appear in ATTRS_80, at positions 5
     * and 10. With ATTRS_83 the positions are 0 and 1, and with ATTRS_80 they are 5 and 10.
     */
    public static final int ATTRS_83_INDEX_0 = 0;
    public static final int ATTRS_102_INDEX_19 = 19;
    public static final int ATTRS_133_INDEX_15 = 15;
    public static final int ATTRS_133_INDEX_69 = 69;
    public static final int ATTRS_24_INDEX_13 = 13;
    public static final int ATTRS_30_INDEX_36 = 36;
    public static final int ATTRS_75_INDEX_10 = 10;
    public static final int ATTRS_83_INDEX_1 = 1;
    public static final int ATTRS_102_INDEX_20 = 20;
    /**
     * ATTRS_121_INDEX_0 reads 16843039. ATTRS_121 has ten elements, so ATTRS_121_INDEX_9 reads the
     * last one, 2130969527.
     */
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_16 = 16;
    public static final int ATTRS_133_INDEX_70 = 70;
    public static final int ATTRS_24_INDEX_14 = 14;
    public static final int ATTRS_30_INDEX_37 = 37;
    public static final int ATTRS_75_INDEX_11 = 11;
    public static final int ATTRS_102_INDEX_21 = 21;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_17 = 17;
    public static final int ATTRS_133_INDEX_71 = 71;
    public static final int ATTRS_24_INDEX_15 = 15;
    public static final int ATTRS_30_INDEX_39 = 39;
    public static final int ATTRS_75_INDEX_12 = 12;
    /**
     * ATTRS_84 holds 2130969519 and 2130969527. In ATTRS_30 these ids sit at positions 37 and 38,
     * so ATTRS_84_INDEX_0 and ATTRS_30_INDEX_37 read the same attribute.
     */
    public static final int ATTRS_84_INDEX_0 = 0;
    public static final int ATTRS_102_INDEX_22 = 22;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_18 = 18;
    public static final int ATTRS_133_INDEX_72 = 72;
    public static final int ATTRS_24_INDEX_16 = 16;
    public static final int ATTRS_30_INDEX_40 = 40;
    public static final int ATTRS_75_INDEX_13 = 13;
    public static final int ATTRS_84_INDEX_1 = 1;
    public static final int ATTRS_102_INDEX_23 = 23;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_19 = 19;
    /**
     * 73 is the last valid position of the 74-element ATTRS_133. It reads 2130969602, and any
     * larger index would be outside the TypedArray.
     */
    public static final int ATTRS_133_INDEX_73 = 73;
    public static final int ATTRS_24_INDEX_17 = 17;
    /**
     * 41 is the last valid position of the 42-element ATTRS_30. It reads 2130969692.
     */
    public static final int ATTRS_30_INDEX_41 = 41;
    public static final int ATTRS_55_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_14 = 14;
    public static final int ATTRS_102_INDEX_24 = 24;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_20 = 20;
    /**
     * ATTRS_11 has nine elements, positions 0 to 8. ATTRS_11_INDEX_0 reads 16842964.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_18 = 18;
    public static final int ATTRS_55_INDEX_1 = 1;
    public static final int ATTRS_75_INDEX_15 = 15;
    public static final int ATTRS_102_INDEX_25 = 25;
    public static final int ATTRS_121_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_21 = 21;
    /**
     * ATTRS_134 has three elements. ATTRS_134_INDEX_0 reads 16842804, which is also position 0 of
     * ATTRS_30 and ATTRS_87.
     */
    public static final int ATTRS_134_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_24_INDEX_19 = 19;
    public static final int ATTRS_55_INDEX_2 = 2;
    public static final int ATTRS_75_INDEX_16 = 16;
    /**
     * ATTRS_86 and ATTRS_87 differ only in their first element: 16843958 in one and 16842804 in
     * the other. Their positions 1 and 2 hold the same ids, so ATTRS_86_INDEX_1 and
     * ATTRS_87_INDEX_1 both read 16844159.
     */
    public static final int ATTRS_86_INDEX_0 = 0;
    public static final int ATTRS_102_INDEX_26 = 26;
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_22 = 22;
    public static final int ATTRS_134_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_24_INDEX_20 = 20;
    public static final int ATTRS_32_INDEX_0 = 0;
    /**
     * In ATTRS_75, position 19 holds 2130969587, position 20 holds 2130969588 and position 21
     * holds 2130969737. Position 21 is the last of its 22 elements.
     */
    public static final int ATTRS_75_INDEX_19 = 19;
    public static final int ATTRS_86_INDEX_1 = 1;
    public static final int ATTRS_102_INDEX_27 = 27;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_23 = 23;
    public static final int ATTRS_134_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_24_INDEX_21 = 21;
    public static final int ATTRS_32_INDEX_1 = 1;
    public static final int ATTRS_75_INDEX_20 = 20;
    public static final int ATTRS_86_INDEX_2 = 2;
    public static final int ATTRS_102_INDEX_28 = 28;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_24 = 24;
    public static final int ATTRS_11_INDEX_4 = 4;
    /**
     * 23 is the last valid position of the 24-element ATTRS_24. It reads 2130969531.
     */
    public static final int ATTRS_24_INDEX_23 = 23;
    public static final int ATTRS_32_INDEX_2 = 2;
    public static final int ATTRS_75_INDEX_21 = 21;
    /**
     * ATTRS_102_INDEX_31 reads 2130969590, the element right after 2130969519 and 2130969527 at
     * positions 29 and 30.
     */
    public static final int ATTRS_102_INDEX_31 = 31;
    public static final int ATTRS_121_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_25 = 25;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_87_INDEX_0 = 0;
    public static final int ATTRS_102_INDEX_32 = 32;
    public static final int ATTRS_133_INDEX_26 = 26;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_87_INDEX_1 = 1;
    public static final int ATTRS_102_INDEX_33 = 33;
    public static final int ATTRS_133_INDEX_27 = 27;
    public static final int ATTRS_11_INDEX_7 = 7;
    public static final int ATTRS_33_INDEX_1 = 1;
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_87_INDEX_2 = 2;
    public static final int ATTRS_102_INDEX_34 = 34;
    public static final int ATTRS_133_INDEX_28 = 28;
    public static final int ATTRS_11_INDEX_8 = 8;
    public static final int ATTRS_76_INDEX_2 = 2;
    /**
     * 35 is the last valid position of ATTRS_102. It reads 2130969746.
     */
    public static final int ATTRS_102_INDEX_35 = 35;
    public static final int ATTRS_133_INDEX_29 = 29;
    public static final int ATTRS_28_INDEX_0 = 0;
    public static final int ATTRS_34_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_30 = 30;
    public static final int ATTRS_34_INDEX_1 = 1;
    public static final int ATTRS_89_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_31 = 31;
    /**
     * ATTRS_13 has three elements, and ATTRS_13_INDEX_0 through _2 cover all of them in order:
     * 2130969261, 2130969262 and 2130969263.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_34_INDEX_2 = 2;
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_89_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_32 = 32;
    public static final int ATTRS_13_INDEX_1 = 1;
    /**
     * ATTRS_30_INDEX_0 reads 16842804, the smallest id in ATTRS_30. Like the other arrays shown,
     * ATTRS_30 lists its ids in ascending order.
     */
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int ATTRS_89_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_33 = 33;
    public static final int ATTRS_13_INDEX_2 = 2;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_3 = 3;
    public static final int ATTRS_89_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_34 = 34;
    public static final int ATTRS_30_INDEX_3 = 3;
    public static final int ATTRS_77_INDEX_4 = 4;
    public static final int ATTRS_89_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_35 = 35;

    /**
     * ATTRS_1 has 29 ids listed in ascending order. A TypedArray returns values in the order of
     * the requested ids, so inserting or moving an id here shifts the position of every later
     * entry. Any index constant for this array would then read the wrong attribute. The final
     * modifier fixes only the array reference, not its elements. Writing an element would change
     * what every later request with this array asks for, so the contents are kept as they are.
     */
    public static final int[] ATTRS_1 = {2130968645, 2130968652, 2130968653, 2130968884, 2130968885, 2130968886,
            2130968887, 2130968888, 2130968889, 2130968930, 2130968948, 2130968949, 2130968984, 2130969103,
            2130969111, 2130969117, 2130969118, 2130969122, 2130969135, 2130969158, 2130969287, 2130969423,
            2130969473, 2130969480, 2130969481, 2130969595, 2130969599, 2130969722, 2130969736};
    /**
     * ATTRS_2 requests a single id, 16842931, so its TypedArray has one entry, at position 0. The
     * same id is also the first element of ATTRS_44, ATTRS_69 and ATTRS_102.
     */
    public static final int[] ATTRS_2 = {16842931};
    public static final int[] ATTRS_3 = {16843071};
    /**
     * ATTRS_4 is empty. A request with it returns a TypedArray of length zero, and any index read
     * from that result is out of range.
     */
    public static final int[] ATTRS_4 = new int[0];
    public static final int[] ATTRS_5 = {2130968645, 2130968652, 2130968787, 2130969103, 2130969599, 2130969736};
    public static final int[] ATTRS_6 = {2130969011, 2130969142};
    public static final int[] ATTRS_7 = {16842994, 2130968717, 2130968720, 2130969276, 2130969277, 2130969419,
            2130969543, 2130969551};
    /**
     * ATTRS_8 holds six ids in ascending order. ATTRS_124 has the same ids in the same order, so a
     * position computed for one gives the same attribute in the other.
     */
    public static final int[] ATTRS_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_9 = {16842960, 16843161};
    public static final int[] ATTRS_10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] ATTRS_11 = {16842964, 16843919, 16844096, 2130968984, 2130969012, 2130969265,
            2130969266, 2130969267, 2130969585};
    public static final int[] ATTRS_12 = {2130969576, 2130969577, 2130969581, 2130969582};
    public static final int[] ATTRS_13 = {2130969261, 2130969262, 2130969263};
    /**
     * ATTRS_14 is a second empty array, separate from ATTRS_4. Comparing the two with == is false
     * even though both request nothing.
     */
    public static final int[] ATTRS_14 = new int[0];
    public static final int[] ATTRS_15 = {16843033, 2130969565, 2130969719, 2130969720};
    public static final int[] ATTRS_16 = {16843074, 2130969713, 2130969714, 2130969715};
    public static final int[] ATTRS_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_18 = {16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642,
            2130968964, 2130968965, 2130968966, 2130968967, 2130968969, 2130968970, 2130968971, 2130968972,
            2130968988, 2130969044, 2130969082, 2130969091, 2130969187, 2130969269, 2130969641, 2130969691};
    /**
     * ATTRS_19 is the largest group here. It begins with two small ids followed by a long
     * ascending run. This class defines no position constants for it, so any reader of its
     * TypedArray has to count positions in this list.
     */
    public static final int[] ATTRS_19 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579,
            2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
            2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
            2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
            2130968605, 2130968606, 2130968607, 2130968608, 2130968613, 2130968615, 2130968616, 2130968617,
            2130968618, 2130968636, 2130968690, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713,
            2130968722, 2130968723, 2130968740, 2130968751, 2130968800, 2130968801, 2130968802, 2130968804,
            2130968805, 2130968806, 2130968807, 2130968833, 2130968835, 2130968857, 2130968899, 2130968945,
            2130968946, 2130968947, 2130968954, 2130968959, 2130968977, 2130968978, 2130968981, 2130968982,
            2130968983, 2130969117, 2130969133, 2130969272, 2130969273, 2130969274, 2130969275, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969451, 2130969452, 2130969453, 2130969472, 2130969474, 2130969485, 2130969487, 2130969488,
            2130969489, 2130969513, 2130969514, 2130969515, 2130969516, 2130969562, 2130969563, 2130969606,
            2130969664, 2130969666, 2130969667, 2130969668, 2130969670, 2130969671, 2130969672, 2130969673,
            2130969680, 2130969681, 2130969739, 2130969740, 2130969742, 2130969743, 2130969779, 2130969788,
            2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796,
            2130969797};
    public static final int[] ATTRS_20 = {2130968635, 2130968646, 2130968656, 2130968657, 2130968658, 2130968659,
            2130968660, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668,
            2130968669, 2130968670, 2130968671, 2130968672, 2130969119, 2130969120, 2130969186, 2130969345,
            2130969350, 2130969429, 2130969431, 2130969777, 2130969778};
    /**
     * ATTRS_21 has ten ids. Its first element, 16843065, is at position 0, and the constants for
     * this array start at ATTRS_21_INDEX_1.
     */
    public static final int[] ATTRS_21 = {16843065, 2130969108, 2130969136, 2130969141, 2130969358, 2130969532,
            2130969534, 2130969751, 2130969754, 2130969761};
    public static final int[] ATTRS_22 = {2130968614, 2130968654, 2130968984, 2130969030, 2130969031, 2130969032,
            2130969033, 2130969034, 2130969035, 2130969036, 2130969112, 2130969355, 2130969422, 2130969443,
            2130969445, 2130969446, 2130969495};
    public static final int[] ATTRS_23 = {16843072, 2130968875, 2130969152, 2130969519, 2130969527};
    /**
     * ATTRS_24 begins with 16843039, 16843040 and 16843840. ATTRS_118 starts with the same three
     * ids, which is why ATTRS_118_INDEX_2 and position 2 here name one attribute.
     */
    public static final int[] ATTRS_24 = {16843039, 16843040, 16843840, 2130968654, 2130968679, 2130968680,
            2130968681, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130968688, 2130969098,
            2130969292, 2130969293, 2130969294, 2130969443, 2130969445, 2130969446, 2130969450, 2130969519,
            2130969527, 2130969531};
    public static final int[] ATTRS_25 = {2130968621};
    public static final int[] ATTRS_26 = {2130969484, 2130969530};
    public static final int[] ATTRS_27 = {16843071, 16843072, 2130968726, 2130968727, 2130968728, 2130968730,
            2130968731, 2130968732, 2130968890, 2130968891, 2130968893, 2130968894, 2130968896};
    public static final int[] ATTRS_28 = {2130968734};
    public static final int[] ATTRS_29 = {16843016, 2130968737, 2130968738, 2130968739};
    /**
     * ATTRS_30 has 42 ids, positions 0 to 41. Its first seven elements are the smaller ids, so the
     * larger ids start at position 7. For example, position 37 holds 2130969519 and position 38
     * holds 2130969527.
     */
    public static final int[] ATTRS_30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968743, 2130968744, 2130968748, 2130968749, 2130968752, 2130968753, 2130968754, 2130968756,
            2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968767, 2130968768,
            2130968769, 2130968771, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785,
            2130968786, 2130969000, 2130969109, 2130969123, 2130969127, 2130969497, 2130969519, 2130969527,
            2130969540, 2130969682, 2130969692};
    public static final int[] ATTRS_31 = {2130968742, 2130968763, 2130968764, 2130968765, 2130969517, 2130969552,
            2130969553};
    public static final int[] ATTRS_32 = {2130969137, 2130969139, 2130969140};
    public static final int[] ATTRS_33 = {2130968776, 2130968779};
    public static final int[] ATTRS_34 = {2130968777, 2130969323, 2130969518};
    public static final int[] ATTRS_35 = {2130968791, 2130968792, 2130968793, 2130968897, 2130969014, 2130969015,
            2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969029, 2130969093,
            2130969349, 2130969507, 2130969509, 2130969586, 2130969722, 2130969724, 2130969725, 2130969732,
            2130969735, 2130969738};
    public static final int[] ATTRS_36 = {2130969197, 2130969198};
    public static final int[] ATTRS_37 = {16843173, 16843551, 16844359, 2130968622, 2130969182};
    public static final int[] ATTRS_38 = {16843015, 2130968714, 2130968724, 2130968725};
    /**
     * ATTRS_39, ATTRS_40 and ATTRS_42 share long runs of the same ids, but each run starts at a
     * different position. Extra elements near the front, such as 16843189 and 16843190 in
     * ATTRS_42, shift every id after them. A position taken from one of these arrays therefore
     * does not carry over to another.
     */
    public static final int[] ATTRS_39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968627, 2130968674, 2130968675, 2130968676, 2130968736, 2130968879, 2130968880, 2130968963,
            2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069,
            2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
            2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
            2130969237, 2130969238, 2130969239, 2130969240, 2130969242, 2130969243, 2130969247, 2130969248,
            2130969249, 2130969250, 2130969251, 2130969252, 2130969400, 2130969401, 2130969459, 2130969466,
            2130969765, 2130969767, 2130969780};
    public static final int[] ATTRS_40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968674, 2130968675,
            2130968676, 2130968736, 2130968876, 2130968879, 2130968880, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
            2130969073, 2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969190,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
            2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969242, 2130969243, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969251, 2130969252, 2130969259};
    public static final int[] ATTRS_41 = {2130968882, 2130969470};
    public static final int[] ATTRS_42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968627, 2130968674, 2130968675, 2130968676, 2130968736, 2130968879, 2130968880,
            2130968944, 2130968963, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
            2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969076,
            2130969077, 2130969078, 2130969079, 2130969080, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969242, 2130969243,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969400, 2130969401,
            2130969459, 2130969466, 2130969765, 2130969767};
    public static final int[] ATTRS_43 = {2130969181, 2130969584};
    public static final int[] ATTRS_44 = {16842931, 2130969194, 2130969195, 2130969196, 2130969241, 2130969253,
            2130969254};
    public static final int[] ATTRS_45 = {2130968634, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928,
            2130968929, 2130968931, 2130968932};
    public static final int[] ATTRS_46 = {2130968632, 2130968633, 2130968673, 2130968799, 2130968968, 2130969097,
            2130969561, 2130969694};
    public static final int[] ATTRS_47 = {2130968984};
    public static final int[] ATTRS_48 = {2130968790, 2130968984, 2130969022, 2130969023, 2130969109, 2130969540,
            2130969544};
    public static final int[] ATTRS_49 = {2130968677, 2130968678};
    /**
     * ATTRS_50 has 17 ids. Position 0 holds 16842766 and position 16, its last, holds 2130969773.
     */
    public static final int[] ATTRS_50 = {16842766, 2130968654, 2130968655, 2130968689, 2130968984, 2130969000,
            2130969037, 2130969038, 2130969109, 2130969121, 2130969347, 2130969479, 2130969497, 2130969519,
            2130969527, 2130969540, 2130969773};
    public static final int[] ATTRS_51 = {2130968677};
    public static final int[] ATTRS_52 = {2130969169, 2130969270};
    public static final int[] ATTRS_53 = {2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089};
    public static final int[] ATTRS_54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969081, 2130969090,
            2130969091, 2130969092, 2130969772};
    public static final int[] ATTRS_55 = {16843017, 16843264, 2130969095};
    public static final int[] ATTRS_56 = {16842755, 16842960, 16842961};
    /**
     * ATTRS_57 is ATTRS_56 without its middle element 16842960. So 16842961 is at position 1 here
     * but at position 2 in ATTRS_56.
     */
    public static final int[] ATTRS_57 = {16842755, 16842961};
    public static final int[] ATTRS_58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_59 = {16843173, 16844052};
    public static final int[] ATTRS_60 = {2130968624, 2130968708, 2130968898, 2130968919, 2130969441, 2130969498,
            2130969499, 2130969500, 2130969782};
    public static final int[] ATTRS_61 = {2130969292, 2130969293, 2130969294, 2130969443, 2130969445, 2130969446,
            2130969448, 2130969450};
    public static final int[] ATTRS_62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968923, 2130969096, 2130969400, 2130969402,
            2130969765, 2130969767};
    public static final int[] ATTRS_63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968923, 2130969096, 2130969400, 2130969402, 2130969765, 2130969767,
            2130969784, 2130969785, 2130969786, 2130969787};
    public static final int[] ATTRS_64 = {2130968923, 2130968963, 2130969096, 2130969179, 2130969402, 2130969459,
            2130969461, 2130969462, 2130969463, 2130969464, 2130969554, 2130969765};
    public static final int[] ATTRS_65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968923, 2130969096, 2130969400, 2130969402, 2130969765, 2130969767,
            2130969783, 2130969784, 2130969785, 2130969786};
    public static final int[] ATTRS_66 = {2130969096, 2130969402, 2130969403, 2130969404, 2130969432, 2130969434,
            2130969435, 2130969769, 2130969770, 2130969771};
    public static final int[] ATTRS_67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968674, 2130968675, 2130968676, 2130968736, 2130968879, 2130968880, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
            2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
            2130969242, 2130969243, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969346, 2130969352, 2130969357, 2130969361};
    public static final int[] ATTRS_68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968949, 2130968957,
            2130969353, 2130969538};
    public static final int[] ATTRS_69 = {16842931, 16842996, 16842997, 16843137};
    /**
     * ATTRS_70 is the array read by ATTRS_70_INDEX_0 through _2. It has exactly three entries, so
     * those constants cover every position.
     */
    public static final int[] ATTRS_70 = {2130969134, 2130969138, 2130969760};
    public static final int[] ATTRS_71 = {16843436, 16843437};
    /**
     * ATTRS_72 ends with 2130968654, which is larger than the four ids before it. This keeps the
     * ascending order, and that id is what ATTRS_72_INDEX_4 reads.
     */
    public static final int[] ATTRS_72 = {2130968647, 2130968648, 2130968649, 2130968650, 2130968654};
    public static final int[] ATTRS_73 = {2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300};
    public static final int[] ATTRS_74 = {16843296, 16843916, 2130968976, 2130969547, 2130969548, 2130969549,
            2130969550};
    public static final int[] ATTRS_75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654,
            2130968655, 2130968907, 2130968984, 2130969122, 2130969124, 2130969125, 2130969126, 2130969128,
            2130969129, 2130969497, 2130969519, 2130969527, 2130969587, 2130969588, 2130969737};
    public static final int[] ATTRS_76 = {16842766, 2130968741, 2130969517, 2130969553};
    /**
     * ATTRS_77 has 11 ids. Position 0 is 16843277, and position 10, its last, is 2130969800. The
     * constants for this array start at ATTRS_77_INDEX_1.
     */
    public static final int[] ATTRS_77 = {16843277, 2130968654, 2130968933, 2130968934, 2130968935, 2130968936,
            2130969428, 2130969486, 2130969798, 2130969799, 2130969800};
    /**
     * ATTRS_78 has ten ids, and ATTRS_78_INDEX_0 through _9 cover every position. The first four
     * ids also appear in ATTRS_75, one position later, because ATTRS_75 starts with 16842964.
     */
    public static final int[] ATTRS_78 = {16843191, 16843192, 16843193, 16843194, 2130969150, 2130969162,
            2130969163, 2130969170, 2130969171, 2130969176};
    public static final int[] ATTRS_79 = {16843237, 2130968729, 2130968743, 2130968745, 2130968746, 2130968747,
            2130968748, 2130969497, 2130969519, 2130969527, 2130969578, 2130969587, 2130969588};
    /**
     * ATTRS_80 has 11 ids. Position 5 holds 2130968724 and position 10 holds 2130969775, the two
     * ids that make up ATTRS_83.
     */
    public static final int[] ATTRS_80 = {16843015, 2130968714, 2130968716, 2130968718, 2130968719, 2130968724,
            2130968735, 2130968750, 2130969001, 2130969008, 2130969775};
    public static final int[] ATTRS_81 = {2130969579, 2130969580};
    public static final int[] ATTRS_82 = {2130968950, 2130968955, 2130968956, 2130968958, 2130969188};
    public static final int[] ATTRS_83 = {2130968724, 2130969775};
    /**
     * ATTRS_84 requests only the pair 2130969519 and 2130969527, an adjacent pair that also
     * appears inside ATTRS_24, ATTRS_30, ATTRS_50 and ATTRS_133.
     */
    public static final int[] ATTRS_84 = {2130969519, 2130969527};
    public static final int[] ATTRS_85 = {2130969698, 2130969699, 2130969700, 2130969701, 2130969755, 2130969756,
            2130969757};
    /**
     * ATTRS_86 and ATTRS_87 are separate arrays whose last two ids match. Each array has its own
     * INDEX constants even where the values are equal.
     */
    public static final int[] ATTRS_86 = {16843958, 16844159, 2130969269};
    public static final int[] ATTRS_87 = {16842804, 16844159, 2130969269};
    public static final int[] ATTRS_88 = {2130968654, 2130968778, 2130969180};
    public static final int[] ATTRS_89 = {2130969288, 2130969290, 2130969422, 2130969596, 2130969723};
    public static final int[] ATTRS_90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611,
            2130968623, 2130968883, 2130969128, 2130969129, 2130969430, 2130969533, 2130969745};
    public static final int[] ATTRS_92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969478, 2130969589};
    public static final int[] ATTRS_93 = {2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367};
    public static final int[] ATTRS_94 = {2130968627, 2130968963, 2130969399, 2130969401, 2130969459, 2130969765};
    public static final int[] ATTRS_95 = {2130969433, 2130969436};
    public static final int[] ATTRS_96 = {2130968630, 2130968920, 2130969190, 2130969368, 2130969400, 2130969541};
    public static final int[] ATTRS_97 = {2130968937, 2130969191};
    public static final int[] ATTRS_98 = {2130969638, 2130969639, 2130969640};
    public static final int[] ATTRS_99 = {16843093, 16843097, 16843173, 2130969291, 2130969519};
    public static final int[] ATTRS_100 = {2130968612, 2130968654, 2130968984, 2130969148, 2130969149, 2130969154,
            2130969155, 2130969159, 2130969160, 2130969161, 2130969173, 2130969174, 2130969175, 2130969176,
            2130969185, 2130969354};
    public static final int[] ATTRS_101 = {2130969102, 2130969157, 2130969356, 2130969443, 2130969448, 2130969450,
            2130969519, 2130969527};
    /**
     * ATTRS_102 has 36 ids. Its first four ids are smaller, so the larger ids start at position 4.
     */
    public static final int[] ATTRS_102 = {16842931, 16842964, 16842973, 16843039, 2130968692, 2130968955,
            2130968956, 2130968974, 2130968984, 2130969102, 2130969149, 2130969151, 2130969153, 2130969154,
            2130969155, 2130969156, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
            2130969167, 2130969168, 2130969172, 2130969174, 2130969176, 2130969177, 2130969354, 2130969519,
            2130969527, 2130969590, 2130969591, 2130969592, 2130969593, 2130969746};
    public static final int[] ATTRS_103 = {2130968775, 2130969637};
    public static final int[] ATTRS_104 = {2130968960, 2130968961, 2130968962, 2130969268, 2130969342, 2130969351,
            2130969405, 2130969426, 2130969437, 2130969747, 2130969748, 2130969749};
    public static final int[] ATTRS_105 = {16843126, 16843465, 2130969440};
    public static final int[] ATTRS_106 = {2130969575};
    public static final int[] ATTRS_107 = {16842972, 16843551, 2130969230, 2130969400, 2130969780};
    /**
     * ATTRS_108 is a one-element array holding 2130969323, so ATTRS_108_INDEX_0 is its only valid
     * index.
     */
    public static final int[] ATTRS_108 = {2130969323};
    public static final int[] ATTRS_109 = {2130969359, 2130969776};
    public static final int[] ATTRS_110 = {2130969442, 2130969449};
    public static final int[] ATTRS_111 = {16842948, 16842987, 16842993, 2130969039, 2130969040, 2130969041,
            2130969042, 2130969043, 2130969192, 2130969496, 2130969560, 2130969566};
    public static final int[] ATTRS_112 = {2130969143};
    public static final int[] ATTRS_113 = {2130968684};
    public static final int[] ATTRS_114 = {16842804, 16843087, 16843088, 2130968654, 2130968938, 2130968940,
            2130968984, 2130969094, 2130969110, 2130969422, 2130969587, 2130969588, 2130969721};
    public static final int[] ATTRS_115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968625, 2130968626, 2130968637, 2130968644, 2130968654, 2130968780, 2130968874, 2130968939,
            2130969099, 2130969102, 2130969110, 2130969130, 2130969189, 2130969482, 2130969483, 2130969510,
            2130969511, 2130969512, 2130969594, 2130969603, 2130969774, 2130969781};
    public static final int[] ATTRS_116 = {2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968908,
            2130968909, 2130968910, 2130968911, 2130968912};
    public static final int[] ATTRS_117 = {2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895,
            2130968896, 2130969519, 2130969527, 2130969587, 2130969588};
    public static final int[] ATTRS_118 = {16843039, 16843040, 16843840, 2130968654, 2130968679, 2130968901,
            2130969519, 2130969527};
    public static final int[] ATTRS_119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969100, 2130969101,
            2130969183, 2130969184, 2130969360, 2130969695, 2130969696, 2130969697, 2130969702, 2130969703,
            2130969704, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969716, 2130969717,
            2130969718, 2130969751, 2130969752, 2130969753, 2130969758, 2130969759, 2130969760};
    public static final int[] ATTRS_120 = {2130969556, 2130969557, 2130969558};
    public static final int[] ATTRS_121 = {16843039, 2130968610, 2130968628, 2130968651, 2130968654, 2130968655,
            2130968984, 2130969343, 2130969519, 2130969527};
    public static final int[] ATTRS_122 = {16842930, 16843126, 16843131, 16843362, 2130969473};
    public static final int[] ATTRS_123 = {16842960, 2130968881};
    /**
     * ATTRS_124 equals ATTRS_8 element by element but is a distinct object. Changing one would not
     * change the other, and an identity check between them is false.
     */
    public static final int[] ATTRS_124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * ATTRS_125 requests only 16843161. That id is at position 1 of ATTRS_9 and position 0 of
     * ATTRS_10, so reading it from those requests needs those positions instead of this array's 0.
     */
    public static final int[] ATTRS_125 = {16843161};
    public static final int[] ATTRS_126 = {2130968941};
    public static final int[] ATTRS_127 = {16843044, 16843045, 16843074, 2130969542, 2130969564, 2130969604,
            2130969605, 2130969607, 2130969705, 2130969706, 2130969707, 2130969750, 2130969762, 2130969763};
    public static final int[] ATTRS_128 = {2130969775};
    public static final int[] ATTRS_129 = {16842754, 16842994, 16843087};
    public static final int[] ATTRS_130 = {2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613,
            2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621,
            2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629,
            2130969631, 2130969632, 2130969634, 2130969635, 2130969636};
    public static final int[] ATTRS_131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969082, 2130969091, 2130969641, 2130969691};
    public static final int[] ATTRS_132 = {2130969686};
    /**
     * ATTRS_133 has 74 ids in ascending order. Its first seven are the smaller ids, and positions
     * 62 and 63 hold 2130969519 and 2130969527. The most index constants in this class belong to
     * this array, so any insertion here would move many of the positions they name.
     */
    public static final int[] ATTRS_133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704,
            2130968705, 2130968706, 2130968707, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917,
            2130968918, 2130968921, 2130968922, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994,
            2130968995, 2130968996, 2130968997, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006,
            2130969007, 2130969009, 2130969010, 2130969013, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969113, 2130969114, 2130969115, 2130969116, 2130969454, 2130969455, 2130969456, 2130969457,
            2130969458, 2130969467, 2130969468, 2130969469, 2130969475, 2130969476, 2130969477, 2130969519,
            2130969527, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574,
            2130969600, 2130969601, 2130969602};
    /**
     * ATTRS_134 holds 16842804 followed by 2130968998 and 2130968999. ATTRS_134_INDEX_0 through _2
     * cover all three entries.
     */
    public static final int[] ATTRS_134 = {16842804, 2130968998, 2130968999};
    public static final int[] ATTRS_135 = {16842927, 16843072, 2130968715, 2130968788, 2130968789, 2130968884,
            2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130969287, 2130969289, 2130969344,
            2130969354, 2130969420, 2130969421, 2130969473, 2130969595, 2130969597, 2130969598, 2130969722,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969733, 2130969734};
    public static final int[] ATTRS_136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968654, 2130969539};
    public static final int[] ATTRS_137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840};
    public static final int[] ATTRS_138 = {16842960, 2130968643, 2130968877, 2130968878, 2130968979, 2130969191,
            2130969397, 2130969459, 2130969567, 2130969764, 2130969766};
    public static final int[] ATTRS_139 = {2130968881, 2130969491, 2130969492, 2130969493, 2130969494};
    public static final int[] ATTRS_140 = {16842752, 16842970, 2130969444, 2130969447, 2130969693};
    public static final int[] ATTRS_141 = {16842964, 2130968654, 2130968655};
    /**
     * ATTRS_142 requests only 16842948, the same id found at position 0 of ATTRS_111, ATTRS_39 and
     * ATTRS_40.
     */
    public static final int[] ATTRS_142 = {16842948};
    /**
     * ATTRS_143 holds three ascending ids. 16842960 is at position 0, as it is in ATTRS_123,
     * though it is at position 1 in ATTRS_9.
     */
    public static final int[] ATTRS_143 = {16842960, 16842994, 16842995};
}
