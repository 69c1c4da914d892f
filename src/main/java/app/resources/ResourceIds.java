/*
 * Holds fixed lists of integer attribute ids, one public int array per list, and beside each list
 * int constants whose value is the position of one entry in that list. No methods run here: the
 * arrays are built once when the class is initialized, and the constants are plain numbers used as
 * indexes into them. A constant only has meaning with the array whose name it carries, because the
 * same id often sits at different positions in different arrays. Several arrays have positions
 * that no constant names, so a constant's value, not a count of the constants above it, gives the
 * slot.
 */
package app.resources;

/**
 * Attribute id arrays and, for each array, the positions of its entries.
 */
public final class ResourceIds {

    /**
     * Eight ids in ascending numeric order, with constants 0 to 7 matching each slot, so
     * Styleable01[Styleable01_attr3] yields 0x7f0401cb. Inserting an id anywhere but the end moves
     * every later entry up by one, and each later constant then points at the wrong id until it is
     * raised as well.
     */
    public static final int[] Styleable01 = {0x010100d4, 0x0101048f, 0x01010540, 0x7f0401cb, 0x7f0401e2, 0x7f0402dc, 0x7f0402dd, 0x7f04041a};

    /**
     * Each index constant is a static final int set from a literal, so it is a compile-time
     * constant that the compiler copies into every class that reads it. After a value changes
     * here, code that uses it must be recompiled or it keeps the old number.
     */
    public static final int Styleable01_attr0 = 0;

    public static final int Styleable01_attr1 = 1;

    public static final int Styleable01_attr2 = 2;

    public static final int Styleable01_attr3 = 3;

    public static final int Styleable01_attr4 = 4;

    public static final int Styleable01_attr5 = 5;

    public static final int Styleable01_attr6 = 6;

    public static final int Styleable01_attr7 = 7;

    /**
     * Three ids with constants 0 to 2. As with every array in this class, valid indexes run from 0
     * to length minus one, so Styleable02[3] would throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] Styleable02 = {0x7f0402d8, 0x7f0402d9, 0x7f0402da};

    public static final int Styleable02_attr0 = 0;

    public static final int Styleable02_attr1 = 1;

    public static final int Styleable02_attr2 = 2;

    /**
     * Twelve ids, all in the 0x7f04 range, with a constant for every slot from 0 to 11.
     */
    public static final int[] Styleable03 = {0x7f040044, 0x7f04004e, 0x7f04004f, 0x7f040051, 0x7f040052, 0x7f040053, 0x7f040245, 0x7f040246, 0x7f040321, 0x7f04036e, 0x7f0404ec, 0x7f0404ed};

    public static final int Styleable03_attr0 = 0;

    public static final int Styleable03_attr1 = 1;

    public static final int Styleable03_attr2 = 2;

    public static final int Styleable03_attr3 = 3;

    public static final int Styleable03_attr4 = 4;

    public static final int Styleable03_attr5 = 5;

    public static final int Styleable03_attr6 = 6;

    public static final int Styleable03_attr7 = 7;

    public static final int Styleable03_attr8 = 8;

    public static final int Styleable03_attr9 = 9;

    public static final int Styleable03_attr10 = 10;

    public static final int Styleable03_attr11 = 11;

    /**
     * Nine ids, but constants exist only for positions 1 to 8. The entry at position 0,
     * 0x01010139, has no named index in this class and can only be reached with the literal 0.
     */
    public static final int[] Styleable04 = {0x01010139, 0x7f040239, 0x7f04025d, 0x7f040332, 0x7f0403ec, 0x7f0403ee, 0x7f0404c4, 0x7f0404c7, 0x7f0404c9};

    /**
     * The value is 1, not 0, because it names the second entry, 0x7f040239. Numbering follows the
     * array position, not the order of the constants.
     */
    public static final int Styleable04_attr1 = 1;

    public static final int Styleable04_attr2 = 2;

    public static final int Styleable04_attr3 = 3;

    public static final int Styleable04_attr4 = 4;

    public static final int Styleable04_attr5 = 5;

    public static final int Styleable04_attr6 = 6;

    public static final int Styleable04_attr7 = 7;

    public static final int Styleable04_attr8 = 8;

    /**
     * Shares 0x7f0401cb with Styleable01, but here it is at position 1 and there at position 3.
     * Styleable05_attr1 and Styleable01_attr3 therefore pick the same id, each from its own array,
     * and using one array's constant on the other array reads a different entry.
     */
    public static final int[] Styleable05 = {0x7f04004c, 0x7f0401cb, 0x7f0401f3, 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 0x7f04023c, 0x7f040366, 0x7f04037c, 0x7f04037e, 0x7f04037f};

    public static final int Styleable05_attr0 = 0;

    public static final int Styleable05_attr1 = 1;

    public static final int Styleable05_attr2 = 2;

    public static final int Styleable05_attr3 = 3;

    public static final int Styleable05_attr4 = 4;

    public static final int Styleable05_attr5 = 5;

    public static final int Styleable05_attr6 = 6;

    public static final int Styleable05_attr7 = 7;

    public static final int Styleable05_attr8 = 8;

    public static final int Styleable05_attr9 = 9;

    public static final int Styleable05_attr10 = 10;

    public static final int Styleable05_attr11 = 11;

    /**
     * Two ids, both named. The first, 0x01010140, also appears as position 1 of Styleable08 and
     * position 5 of Styleable57, so it has a different index in each of the three arrays.
     */
    public static final int[] Styleable06 = {0x01010140, 0x7f04026d};

    public static final int Styleable06_attr0 = 0;

    public static final int Styleable06_attr1 = 1;

    /**
     * Twenty-two ids at positions 0 to 21, but the constants stop at 20. The last entry,
     * 0x7f0403e9, has no name here, although 0x7f0403e6 just before it is Styleable07_attr20.
     */
    public static final int[] Styleable07 = {0x0101011f, 0x01010120, 0x01010440, 0x7f04004c, 0x7f04005a, 0x7f04005b, 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f040060, 0x7f040061, 0x7f040062, 0x7f04022d, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f04037c, 0x7f04037e, 0x7f04037f, 0x7f040382, 0x7f0403e6, 0x7f0403e9};

    public static final int Styleable07_attr0 = 0;

    public static final int Styleable07_attr1 = 1;

    public static final int Styleable07_attr2 = 2;

    public static final int Styleable07_attr3 = 3;

    public static final int Styleable07_attr4 = 4;

    public static final int Styleable07_attr5 = 5;

    public static final int Styleable07_attr6 = 6;

    public static final int Styleable07_attr7 = 7;

    public static final int Styleable07_attr8 = 8;

    public static final int Styleable07_attr9 = 9;

    public static final int Styleable07_attr10 = 10;

    public static final int Styleable07_attr11 = 11;

    public static final int Styleable07_attr12 = 12;

    public static final int Styleable07_attr13 = 13;

    public static final int Styleable07_attr14 = 14;

    public static final int Styleable07_attr15 = 15;

    public static final int Styleable07_attr16 = 16;

    public static final int Styleable07_attr17 = 17;

    public static final int Styleable07_attr18 = 18;

    public static final int Styleable07_attr19 = 19;

    public static final int Styleable07_attr20 = 20;

    /**
     * Thirteen ids with a single named position: Styleable08_attr3 picks 0x7f0400cb. The other
     * twelve slots can only be reached by literal index.
     */
    public static final int[] Styleable08 = {0x0101013f, 0x01010140, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9, 0x7f0400cb, 0x7f0400cc, 0x7f0400cd, 0x7f040165, 0x7f040166, 0x7f040168, 0x7f040169, 0x7f04016b};

    public static final int Styleable08_attr3 = 3;

    /**
     * Forty-two ids at positions 0 to 41. Every position has a constant except 38, which holds
     * 0x7f0403e9. So Styleable09_attr37 picks 0x7f0403e6, and the next constant,
     * Styleable09_attr39, jumps to 0x7f0403f1.
     */
    public static final int[] Styleable09 = {0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f0400e1, 0x7f0400e2, 0x7f0400e6, 0x7f0400e7, 0x7f0400e9, 0x7f0400eb, 0x7f0400ed, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2, 0x7f0400f3, 0x7f0400f5, 0x7f0400f6, 0x7f040100, 0x7f040101, 0x7f040102, 0x7f040104, 0x7f040119, 0x7f04011a, 0x7f04011b, 0x7f04011c, 0x7f04011d, 0x7f04011e, 0x7f04011f, 0x7f0401d9, 0x7f04023a, 0x7f040249, 0x7f04024d, 0x7f0403bd, 0x7f0403e6, 0x7f0403e9, 0x7f0403f1, 0x7f040480, 0x7f040490};

    public static final int Styleable09_attr0 = 0;

    public static final int Styleable09_attr1 = 1;

    public static final int Styleable09_attr2 = 2;

    public static final int Styleable09_attr3 = 3;

    public static final int Styleable09_attr4 = 4;

    public static final int Styleable09_attr5 = 5;

    public static final int Styleable09_attr6 = 6;

    public static final int Styleable09_attr7 = 7;

    public static final int Styleable09_attr8 = 8;

    public static final int Styleable09_attr9 = 9;

    public static final int Styleable09_attr10 = 10;

    public static final int Styleable09_attr11 = 11;

    public static final int Styleable09_attr12 = 12;

    public static final int Styleable09_attr13 = 13;

    public static final int Styleable09_attr14 = 14;

    public static final int Styleable09_attr15 = 15;

    public static final int Styleable09_attr16 = 16;

    public static final int Styleable09_attr17 = 17;

    public static final int Styleable09_attr18 = 18;

    public static final int Styleable09_attr19 = 19;

    public static final int Styleable09_attr20 = 20;

    public static final int Styleable09_attr21 = 21;

    public static final int Styleable09_attr22 = 22;

    public static final int Styleable09_attr23 = 23;

    public static final int Styleable09_attr24 = 24;

    public static final int Styleable09_attr25 = 25;

    public static final int Styleable09_attr26 = 26;

    public static final int Styleable09_attr27 = 27;

    public static final int Styleable09_attr28 = 28;

    public static final int Styleable09_attr29 = 29;

    public static final int Styleable09_attr30 = 30;

    public static final int Styleable09_attr31 = 31;

    public static final int Styleable09_attr32 = 32;

    public static final int Styleable09_attr33 = 33;

    public static final int Styleable09_attr34 = 34;

    public static final int Styleable09_attr35 = 35;

    public static final int Styleable09_attr36 = 36;

    public static final int Styleable09_attr37 = 37;

    /**
     * The step from 37 to 39 passes over the unnamed slot 38, so the value still equals its array
     * position.
     */
    public static final int Styleable09_attr39 = 39;

    public static final int Styleable09_attr40 = 40;

    public static final int Styleable09_attr41 = 41;

    /**
     * Seven ids, every slot named. Its entries 0x7f0403e3 and 0x7f0403f9 are at positions 4 and 6
     * here, and they also appear in Styleable27 at positions 1 and 2.
     */
    public static final int[] Styleable10 = {0x7f0400e0, 0x7f0400fc, 0x7f0400fd, 0x7f0400fe, 0x7f0403e3, 0x7f0403f8, 0x7f0403f9};

    public static final int Styleable10_attr0 = 0;

    public static final int Styleable10_attr1 = 1;

    public static final int Styleable10_attr2 = 2;

    public static final int Styleable10_attr3 = 3;

    public static final int Styleable10_attr4 = 4;

    public static final int Styleable10_attr5 = 5;

    public static final int Styleable10_attr6 = 6;

    public static final int[] Styleable11 = {0x7f04025e, 0x7f040260, 0x7f040261};

    public static final int Styleable11_attr0 = 0;

    public static final int Styleable11_attr1 = 1;

    public static final int Styleable11_attr2 = 2;

    public static final int[] Styleable12 = {0x7f040115, 0x7f040118};

    public static final int Styleable12_attr0 = 0;

    public static final int Styleable12_attr1 = 1;

    /**
     * Holds 0x7f040315 at position 1. The same id is the only entry of Styleable42, where its
     * index is 0.
     */
    public static final int[] Styleable13 = {0x7f040116, 0x7f040315, 0x7f0403e4};

    public static final int Styleable13_attr0 = 0;

    public static final int Styleable13_attr1 = 1;

    public static final int Styleable13_attr2 = 2;

    /**
     * Twenty-three ids with one constant for each position from 0 to 22, so 22 is the last valid
     * index.
     */
    public static final int[] Styleable14 = {0x7f040124, 0x7f040125, 0x7f040126, 0x7f04016c, 0x7f0401e4, 0x7f0401e5, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb, 0x7f0401f2, 0x7f040229, 0x7f040324, 0x7f0403d6, 0x7f0403d8, 0x7f04041b, 0x7f0404a9, 0x7f0404ab, 0x7f0404ac, 0x7f0404b3, 0x7f0404b7};

    public static final int Styleable14_attr0 = 0;

    public static final int Styleable14_attr1 = 1;

    public static final int Styleable14_attr2 = 2;

    public static final int Styleable14_attr3 = 3;

    public static final int Styleable14_attr4 = 4;

    public static final int Styleable14_attr5 = 5;

    public static final int Styleable14_attr6 = 6;

    public static final int Styleable14_attr7 = 7;

    public static final int Styleable14_attr8 = 8;

    public static final int Styleable14_attr9 = 9;

    public static final int Styleable14_attr10 = 10;

    public static final int Styleable14_attr11 = 11;

    public static final int Styleable14_attr12 = 12;

    public static final int Styleable14_attr13 = 13;

    public static final int Styleable14_attr14 = 14;

    public static final int Styleable14_attr15 = 15;

    public static final int Styleable14_attr16 = 16;

    public static final int Styleable14_attr17 = 17;

    public static final int Styleable14_attr18 = 18;

    public static final int Styleable14_attr19 = 19;

    public static final int Styleable14_attr20 = 20;

    public static final int Styleable14_attr21 = 21;

    public static final int Styleable14_attr22 = 22;

    public static final int[] Styleable15 = {0x7f040297, 0x7f040298};

    public static final int Styleable15_attr0 = 0;

    public static final int Styleable15_attr1 = 1;

    /**
     * Six ids. Position 1, which holds 0x7f0401cb, has no constant, so the names jump from attr0
     * to attr2.
     */
    public static final int[] Styleable16 = {0x7f040123, 0x7f0401cb, 0x7f0401ec, 0x7f04023a, 0x7f0403f1, 0x7f0403f6};

    public static final int Styleable16_attr0 = 0;

    public static final int Styleable16_attr2 = 2;

    public static final int Styleable16_attr3 = 3;

    public static final int Styleable16_attr4 = 4;

    public static final int Styleable16_attr5 = 5;

    /**
     * Two ids. Styleable19 is a one-entry array holding only the first of them, 0x7f040058, and
     * that id is at index 0 in both arrays.
     */
    public static final int[] Styleable17 = {0x7f040058, 0x7f040059};

    public static final int Styleable17_attr0 = 0;

    public static final int Styleable17_attr1 = 1;

    /**
     * Seventeen ids. Positions 13 and 14, holding 0x7f0403e6 and 0x7f0403e9, have no constants, so
     * attr12 is followed by attr15, which picks 0x7f0403f1.
     */
    public static final int[] Styleable18 = {0x0101000e, 0x7f04004c, 0x7f04004d, 0x7f040066, 0x7f0401cb, 0x7f0401d9, 0x7f0401f8, 0x7f0401f9, 0x7f04023a, 0x7f040247, 0x7f040323, 0x7f0403a5, 0x7f0403bd, 0x7f0403e6, 0x7f0403e9, 0x7f0403f1, 0x7f0404e8};

    public static final int Styleable18_attr0 = 0;

    public static final int Styleable18_attr1 = 1;

    public static final int Styleable18_attr2 = 2;

    public static final int Styleable18_attr3 = 3;

    public static final int Styleable18_attr4 = 4;

    public static final int Styleable18_attr5 = 5;

    public static final int Styleable18_attr6 = 6;

    public static final int Styleable18_attr7 = 7;

    public static final int Styleable18_attr8 = 8;

    public static final int Styleable18_attr9 = 9;

    public static final int Styleable18_attr10 = 10;

    public static final int Styleable18_attr11 = 11;

    public static final int Styleable18_attr12 = 12;

    public static final int Styleable18_attr15 = 15;

    public static final int Styleable18_attr16 = 16;

    /**
     * A single entry, so 0 is its only valid index.
     */
    public static final int[] Styleable19 = {0x7f040058};

    public static final int Styleable19_attr0 = 0;

    public static final int[] Styleable20 = {0x7f04027e, 0x7f0402e0};

    public static final int Styleable20_attr0 = 0;

    public static final int Styleable20_attr1 = 1;

    public static final int[] Styleable21 = {0x01010109, 0x01010200, 0x7f04022a};

    public static final int Styleable21_attr0 = 0;

    public static final int Styleable21_attr1 = 1;

    public static final int Styleable21_attr2 = 2;

    /**
     * These seven ids also occur, consecutively and in the same order, at positions 13 to 19 of
     * Styleable07. Only positions 3 to 5 are named here, so 0x7f04037c is Styleable22_attr3 here
     * but is at index 16 in Styleable07.
     */
    public static final int[] Styleable22 = {0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f04037c, 0x7f04037e, 0x7f04037f, 0x7f040382};

    public static final int Styleable22_attr3 = 3;

    public static final int Styleable22_attr4 = 4;

    public static final int Styleable22_attr5 = 5;

    public static final int[] Styleable23 = {0x7f04025b, 0x7f04025f};

    public static final int Styleable23_attr0 = 0;

    public static final int Styleable23_attr1 = 1;

    /**
     * Four consecutive values, from 0x7f040045 to 0x7f040048. For this array alone, an entry's
     * position equals its value minus the first entry; for example, 0x7f040047 minus 0x7f040045
     * gives 2.
     */
    public static final int[] Styleable24 = {0x7f040045, 0x7f040046, 0x7f040047, 0x7f040048};

    public static final int Styleable24_attr0 = 0;

    public static final int Styleable24_attr1 = 1;

    public static final int Styleable24_attr2 = 2;

    public static final int Styleable24_attr3 = 3;

    /**
     * One entry, named by index 0.
     */
    public static final int[] Styleable25 = {0x01010220};

    public static final int Styleable25_attr0 = 0;

    /**
     * Twenty-one ids. Positions 17 and 18 have no constants, so attr16 is followed by attr19,
     * which picks 0x7f04041c.
     */
    public static final int[] Styleable26 = {0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f04004c, 0x7f04004d, 0x7f040175, 0x7f0401cb, 0x7f040248, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024e, 0x7f04024f, 0x7f0403bd, 0x7f0403e6, 0x7f0403e9, 0x7f04041c, 0x7f04041d};

    public static final int Styleable26_attr0 = 0;

    public static final int Styleable26_attr1 = 1;

    public static final int Styleable26_attr2 = 2;

    public static final int Styleable26_attr3 = 3;

    public static final int Styleable26_attr4 = 4;

    public static final int Styleable26_attr5 = 5;

    public static final int Styleable26_attr6 = 6;

    public static final int Styleable26_attr7 = 7;

    public static final int Styleable26_attr8 = 8;

    public static final int Styleable26_attr9 = 9;

    public static final int Styleable26_attr10 = 10;

    public static final int Styleable26_attr11 = 11;

    public static final int Styleable26_attr12 = 12;

    public static final int Styleable26_attr13 = 13;

    public static final int Styleable26_attr14 = 14;

    public static final int Styleable26_attr15 = 15;

    public static final int Styleable26_attr16 = 16;

    public static final int Styleable26_attr19 = 19;

    public static final int Styleable26_attr20 = 20;

    public static final int[] Styleable27 = {0x7f0400df, 0x7f0403e3, 0x7f0403f9};

    public static final int Styleable27_attr0 = 0;

    public static final int Styleable27_attr1 = 1;

    public static final int Styleable27_attr2 = 2;

    /**
     * Ten ids with two unnamed slots: position 0, holding 0x0101020d, and position 5, holding
     * 0x7f04036c. The named positions are 1 to 4 and 6 to 9.
     */
    public static final int[] Styleable28 = {0x0101020d, 0x7f040194, 0x7f040195, 0x7f040196, 0x7f040197, 0x7f04036c, 0x7f0403af, 0x7f040510, 0x7f040511, 0x7f040512};

    public static final int Styleable28_attr1 = 1;

    public static final int Styleable28_attr2 = 2;

    public static final int Styleable28_attr3 = 3;

    public static final int Styleable28_attr4 = 4;

    public static final int Styleable28_attr6 = 6;

    public static final int Styleable28_attr7 = 7;

    public static final int Styleable28_attr8 = 8;

    public static final int Styleable28_attr9 = 9;

    /**
     * Ten ids, all named. Its first four entries, 0x010101b7 to 0x010101ba, are also positions 1
     * to 4 of Styleable26, so the same id has an index one lower here than there.
     */
    public static final int[] Styleable29 = {0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f04026b, 0x7f040277, 0x7f040278, 0x7f04027f, 0x7f040280, 0x7f040284};

    public static final int Styleable29_attr0 = 0;

    public static final int Styleable29_attr1 = 1;

    public static final int Styleable29_attr2 = 2;

    public static final int Styleable29_attr3 = 3;

    public static final int Styleable29_attr4 = 4;

    public static final int Styleable29_attr5 = 5;

    public static final int Styleable29_attr6 = 6;

    public static final int Styleable29_attr7 = 7;

    public static final int Styleable29_attr8 = 8;

    public static final int Styleable29_attr9 = 9;

    /**
     * Thirteen ids. Positions 8, 9 and 10 have no names, so after attr7 the next constant is
     * attr11, which picks 0x7f04041c.
     */
    public static final int[] Styleable30 = {0x010101e5, 0x7f0400ca, 0x7f0400e1, 0x7f0400e3, 0x7f0400e4, 0x7f0400e5, 0x7f0400e6, 0x7f0403bd, 0x7f0403e6, 0x7f0403e9, 0x7f040416, 0x7f04041c, 0x7f04041d};

    public static final int Styleable30_attr0 = 0;

    public static final int Styleable30_attr1 = 1;

    public static final int Styleable30_attr2 = 2;

    public static final int Styleable30_attr3 = 3;

    public static final int Styleable30_attr4 = 4;

    public static final int Styleable30_attr5 = 5;

    public static final int Styleable30_attr6 = 6;

    public static final int Styleable30_attr7 = 7;

    public static final int Styleable30_attr11 = 11;

    public static final int Styleable30_attr12 = 12;

    public static final int[] Styleable31 = {0x7f040085, 0x7f0400d9, 0x7f0404e9};

    public static final int Styleable31_attr0 = 0;

    public static final int Styleable31_attr1 = 1;

    public static final int Styleable31_attr2 = 2;

    public static final int[] Styleable32 = {0x7f0401ad, 0x7f0401af, 0x7f0401b0, 0x7f0401b2, 0x7f04028f};

    public static final int Styleable32_attr0 = 0;

    public static final int Styleable32_attr1 = 1;

    public static final int Styleable32_attr2 = 2;

    public static final int Styleable32_attr3 = 3;

    /**
     * Styleable31 with its middle entry, 0x7f0400d9, left out. As a result 0x7f0404e9 is at index
     * 1 here (Styleable33_attr1) and at index 2 in Styleable31 (Styleable31_attr2).
     */
    public static final int[] Styleable33 = {0x7f040085, 0x7f0404e9};

    public static final int Styleable33_attr0 = 0;

    public static final int Styleable33_attr1 = 1;

    /**
     * Only the two ids 0x7f0403e6 and 0x7f0403e9. Many larger arrays in this class also hold them,
     * at different positions and often without constants.
     */
    public static final int[] Styleable34 = {0x7f0403e6, 0x7f0403e9};

    public static final int Styleable34_attr0 = 0;

    public static final int Styleable34_attr1 = 1;

    public static final int[] Styleable35 = {0x010104b6, 0x0101057f, 0x7f0402df};

    public static final int Styleable35_attr0 = 0;

    public static final int Styleable35_attr1 = 1;

    public static final int Styleable35_attr2 = 2;

    /**
     * Differs from Styleable35 only at position 0. Positions 1 and 2 hold the same ids in both
     * arrays, so the attr1 and attr2 constants of the two arrays have equal values and pick equal
     * entries.
     */
    public static final int[] Styleable36 = {0x01010034, 0x0101057f, 0x7f0402df};

    public static final int Styleable36_attr0 = 0;

    public static final int Styleable36_attr1 = 1;

    public static final int Styleable36_attr2 = 2;

    /**
     * Its first id, 0x7f040366, is at index 0 here and at index 8 in Styleable05.
     */
    public static final int[] Styleable37 = {0x7f040366, 0x7f040425, 0x7f0404aa};

    public static final int Styleable37_attr0 = 0;

    public static final int Styleable37_attr1 = 1;

    public static final int Styleable37_attr2 = 2;

    public static final int[] Styleable38 = {0x01010155, 0x01010159, 0x010101a5, 0x7f0402f4, 0x7f0403e6};

    public static final int Styleable38_attr0 = 0;

    public static final int Styleable38_attr1 = 1;

    public static final int Styleable38_attr2 = 2;

    public static final int Styleable38_attr3 = 3;

    public static final int Styleable38_attr4 = 4;

    /**
     * Fourteen ids, every slot named. It starts with the same two ids as Styleable05, at the same
     * positions 0 and 1, so only for those two slots are the two arrays' constants
     * interchangeable.
     */
    public static final int[] Styleable39 = {0x7f04004c, 0x7f0401cb, 0x7f040269, 0x7f04026a, 0x7f04026f, 0x7f040270, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040282, 0x7f040283, 0x7f040284, 0x7f04028d, 0x7f04032e};

    public static final int Styleable39_attr0 = 0;

    public static final int Styleable39_attr1 = 1;

    public static final int Styleable39_attr2 = 2;

    public static final int Styleable39_attr3 = 3;

    public static final int Styleable39_attr4 = 4;

    public static final int Styleable39_attr5 = 5;

    public static final int Styleable39_attr6 = 6;

    public static final int Styleable39_attr7 = 7;

    public static final int Styleable39_attr8 = 8;

    public static final int Styleable39_attr9 = 9;

    public static final int Styleable39_attr10 = 10;

    public static final int Styleable39_attr11 = 11;

    public static final int Styleable39_attr12 = 12;

    public static final int Styleable39_attr13 = 13;

    /**
     * Its first id, 0x7f040233, is at index 0 here and at index 9 in Styleable41.
     */
    public static final int[] Styleable40 = {0x7f040233, 0x7f040272, 0x7f04032f};

    public static final int Styleable40_attr0 = 0;

    public static final int Styleable40_attr1 = 1;

    public static final int Styleable40_attr2 = 2;

    /**
     * Thirty-four ids. Positions 27 and 28, holding 0x7f0403e6 and 0x7f0403e9, have no constants,
     * so attr26 is followed by attr29. With 34 entries, 33 is the highest valid index.
     */
    public static final int[] Styleable41 = {0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f, 0x7f040069, 0x7f0401af, 0x7f0401b0, 0x7f0401c2, 0x7f0401cb, 0x7f040233, 0x7f04026a, 0x7f04026c, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f040281, 0x7f040284, 0x7f040285, 0x7f04032e, 0x7f0403e6, 0x7f0403e9, 0x7f04041f, 0x7f040420, 0x7f040421, 0x7f040422, 0x7f0404bf};

    public static final int Styleable41_attr0 = 0;

    public static final int Styleable41_attr1 = 1;

    public static final int Styleable41_attr2 = 2;

    public static final int Styleable41_attr3 = 3;

    public static final int Styleable41_attr4 = 4;

    public static final int Styleable41_attr5 = 5;

    public static final int Styleable41_attr6 = 6;

    public static final int Styleable41_attr7 = 7;

    public static final int Styleable41_attr8 = 8;

    public static final int Styleable41_attr9 = 9;

    public static final int Styleable41_attr10 = 10;

    public static final int Styleable41_attr11 = 11;

    public static final int Styleable41_attr12 = 12;

    public static final int Styleable41_attr13 = 13;

    public static final int Styleable41_attr14 = 14;

    public static final int Styleable41_attr15 = 15;

    public static final int Styleable41_attr16 = 16;

    public static final int Styleable41_attr17 = 17;

    public static final int Styleable41_attr18 = 18;

    public static final int Styleable41_attr19 = 19;

    public static final int Styleable41_attr20 = 20;

    public static final int Styleable41_attr21 = 21;

    public static final int Styleable41_attr22 = 22;

    public static final int Styleable41_attr23 = 23;

    public static final int Styleable41_attr24 = 24;

    public static final int Styleable41_attr25 = 25;

    public static final int Styleable41_attr26 = 26;

    public static final int Styleable41_attr29 = 29;

    public static final int Styleable41_attr30 = 30;

    public static final int Styleable41_attr31 = 31;

    public static final int Styleable41_attr32 = 32;

    public static final int Styleable41_attr33 = 33;

    /**
     * One entry, 0x7f040315. In Styleable13 the same id is at index 1.
     */
    public static final int[] Styleable42 = {0x7f040315};

    public static final int Styleable42_attr0 = 0;

    public static final int[] Styleable43 = {0x7f040333, 0x7f0404ea};

    public static final int Styleable43_attr0 = 0;

    public static final int Styleable43_attr1 = 1;

    public static final int[] Styleable44 = {0x7f040263};

    public static final int Styleable44_attr0 = 0;

    public static final int[] Styleable45 = {0x7f04005f};

    public static final int Styleable45_attr0 = 0;

    /**
     * Ten ids, named 0 to 9, one constant per slot.
     */
    public static final int[] Styleable46 = {0x7f040170, 0x7f040171, 0x7f040172, 0x7f040173, 0x7f040174, 0x7f040176, 0x7f040177, 0x7f040178, 0x7f040179, 0x7f04017a};

    public static final int Styleable46_attr0 = 0;

    public static final int Styleable46_attr1 = 1;

    public static final int Styleable46_attr2 = 2;

    public static final int Styleable46_attr3 = 3;

    public static final int Styleable46_attr4 = 4;

    public static final int Styleable46_attr5 = 5;

    public static final int Styleable46_attr6 = 6;

    public static final int Styleable46_attr7 = 7;

    public static final int Styleable46_attr8 = 8;

    public static final int Styleable46_attr9 = 9;

    /**
     * Eleven ids. Positions 7 and 8 have no constants, so attr6 is followed by attr9. Its first
     * seven entries include the five ids that fill positions 8 to 12 of Styleable08; for example,
     * 0x7f04016b is at index 6 here and at index 12 there.
     */
    public static final int[] Styleable47 = {0x7f040165, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169, 0x7f04016a, 0x7f04016b, 0x7f0403e6, 0x7f0403e9, 0x7f04041c, 0x7f04041d};

    public static final int Styleable47_attr0 = 0;

    public static final int Styleable47_attr1 = 1;

    public static final int Styleable47_attr2 = 2;

    public static final int Styleable47_attr3 = 3;

    public static final int Styleable47_attr4 = 4;

    public static final int Styleable47_attr5 = 5;

    public static final int Styleable47_attr6 = 6;

    public static final int Styleable47_attr9 = 9;

    public static final int Styleable47_attr10 = 10;

    /**
     * Twenty-two ids. Only position 1, holding 0x01010024, lacks a constant, so the names run
     * attr0, attr2, attr3 and on up to attr21.
     */
    public static final int[] Styleable48 = {0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7f040231, 0x7f040232, 0x7f04028a, 0x7f04028c, 0x7f040498, 0x7f040499, 0x7f04049a, 0x7f04049b, 0x7f04049c, 0x7f0404a0, 0x7f0404a1, 0x7f0404a2, 0x7f0404a6, 0x7f0404c4, 0x7f0404c5, 0x7f0404c6, 0x7f0404c8};

    public static final int Styleable48_attr0 = 0;

    public static final int Styleable48_attr2 = 2;

    public static final int Styleable48_attr3 = 3;

    public static final int Styleable48_attr4 = 4;

    public static final int Styleable48_attr5 = 5;

    public static final int Styleable48_attr6 = 6;

    public static final int Styleable48_attr7 = 7;

    public static final int Styleable48_attr8 = 8;

    public static final int Styleable48_attr9 = 9;

    public static final int Styleable48_attr10 = 10;

    public static final int Styleable48_attr11 = 11;

    public static final int Styleable48_attr12 = 12;

    public static final int Styleable48_attr13 = 13;

    public static final int Styleable48_attr14 = 14;

    public static final int Styleable48_attr15 = 15;

    public static final int Styleable48_attr16 = 16;

    public static final int Styleable48_attr17 = 17;

    public static final int Styleable48_attr18 = 18;

    public static final int Styleable48_attr19 = 19;

    public static final int Styleable48_attr20 = 20;

    public static final int Styleable48_attr21 = 21;

    /**
     * Eight ids with every position from 0 to 7 named.
     */
    public static final int[] Styleable49 = {0x0101011f, 0x7f040027, 0x7f040034, 0x7f040049, 0x7f04004c, 0x7f04004d, 0x7f0401cb, 0x7f04031f};

    public static final int Styleable49_attr0 = 0;

    public static final int Styleable49_attr1 = 1;

    public static final int Styleable49_attr2 = 2;

    public static final int Styleable49_attr3 = 3;

    public static final int Styleable49_attr4 = 4;

    public static final int Styleable49_attr5 = 5;

    public static final int Styleable49_attr6 = 6;

    public static final int Styleable49_attr7 = 7;

    /**
     * A single entry, 0x7f0404e9. That id is also the last entry of both Styleable31 and
     * Styleable33.
     */
    public static final int[] Styleable50 = {0x7f0404e9};

    public static final int Styleable50_attr0 = 0;

    public static final int[] Styleable51 = {0x01010002, 0x010100f2, 0x0101014f};

    public static final int Styleable51_attr0 = 0;

    public static final int Styleable51_attr1 = 1;

    public static final int Styleable51_attr2 = 2;

    /**
     * Twenty-six ids, each position named. The first twenty-two are consecutive values, so for
     * those the position is the value minus 0x7f040432. That rule stops at position 22: 0x7f040449
     * minus 0x7f040432 is 23, but the entry sits at index 22, so positions must be read from the
     * constants.
     */
    public static final int[] Styleable52 = {0x7f040432, 0x7f040433, 0x7f040434, 0x7f040435, 0x7f040436, 0x7f040437, 0x7f040438, 0x7f040439, 0x7f04043a, 0x7f04043b, 0x7f04043c, 0x7f04043d, 0x7f04043e, 0x7f04043f, 0x7f040440, 0x7f040441, 0x7f040442, 0x7f040443, 0x7f040444, 0x7f040445, 0x7f040446, 0x7f040447, 0x7f040449, 0x7f04044b, 0x7f04044c, 0x7f04044d};

    public static final int Styleable52_attr0 = 0;

    public static final int Styleable52_attr1 = 1;

    public static final int Styleable52_attr2 = 2;

    public static final int Styleable52_attr3 = 3;

    public static final int Styleable52_attr4 = 4;

    public static final int Styleable52_attr5 = 5;

    public static final int Styleable52_attr6 = 6;

    public static final int Styleable52_attr7 = 7;

    public static final int Styleable52_attr8 = 8;

    public static final int Styleable52_attr9 = 9;

    public static final int Styleable52_attr10 = 10;

    public static final int Styleable52_attr11 = 11;

    public static final int Styleable52_attr12 = 12;

    public static final int Styleable52_attr13 = 13;

    public static final int Styleable52_attr14 = 14;

    public static final int Styleable52_attr15 = 15;

    public static final int Styleable52_attr16 = 16;

    public static final int Styleable52_attr17 = 17;

    public static final int Styleable52_attr18 = 18;

    public static final int Styleable52_attr19 = 19;

    public static final int Styleable52_attr20 = 20;

    public static final int Styleable52_attr21 = 21;

    public static final int Styleable52_attr22 = 22;

    public static final int Styleable52_attr23 = 23;

    public static final int Styleable52_attr24 = 24;

    public static final int Styleable52_attr25 = 25;

    /**
     * Sixteen ids. Positions 11, 13 and 15 have no constants, so after attr10 the only named slots
     * are 12 and 14.
     */
    public static final int[] Styleable53 = {0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f04021e, 0x7f040227, 0x7f040452, 0x7f04048a};

    public static final int Styleable53_attr0 = 0;

    public static final int Styleable53_attr1 = 1;

    public static final int Styleable53_attr2 = 2;

    public static final int Styleable53_attr3 = 3;

    public static final int Styleable53_attr4 = 4;

    public static final int Styleable53_attr5 = 5;

    public static final int Styleable53_attr6 = 6;

    public static final int Styleable53_attr7 = 7;

    public static final int Styleable53_attr8 = 8;

    public static final int Styleable53_attr9 = 9;

    public static final int Styleable53_attr10 = 10;

    public static final int Styleable53_attr12 = 12;

    public static final int Styleable53_attr14 = 14;

    public static final int[] Styleable54 = {0x7f040485};

    public static final int Styleable54_attr0 = 0;

    /**
     * The largest array here, with sixty-five ids at positions 0 to 64. Positions 55 and 56,
     * holding 0x7f0403e6 and 0x7f0403e9, have no constants.
     */
    public static final int[] Styleable55 = {0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x7f04006d, 0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f040071, 0x7f040072, 0x7f040073, 0x7f040074, 0x7f040075, 0x7f040076, 0x7f040077, 0x7f04017b, 0x7f04017c, 0x7f04017d, 0x7f04017e, 0x7f04017f, 0x7f040180, 0x7f0401d1, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f0401e0, 0x7f0401e3, 0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f04023d, 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040386, 0x7f040387, 0x7f040388, 0x7f040389, 0x7f04038a, 0x7f040398, 0x7f040399, 0x7f04039a, 0x7f0403a1, 0x7f0403a2, 0x7f0403a3, 0x7f0403e6, 0x7f0403e9, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040412, 0x7f040429, 0x7f04042a, 0x7f04042b};

    public static final int Styleable55_attr0 = 0;

    public static final int Styleable55_attr1 = 1;

    public static final int Styleable55_attr2 = 2;

    public static final int Styleable55_attr3 = 3;

    public static final int Styleable55_attr4 = 4;

    public static final int Styleable55_attr5 = 5;

    public static final int Styleable55_attr6 = 6;

    public static final int Styleable55_attr7 = 7;

    public static final int Styleable55_attr8 = 8;

    public static final int Styleable55_attr9 = 9;

    public static final int Styleable55_attr10 = 10;

    public static final int Styleable55_attr11 = 11;

    public static final int Styleable55_attr12 = 12;

    public static final int Styleable55_attr13 = 13;

    public static final int Styleable55_attr14 = 14;

    public static final int Styleable55_attr15 = 15;

    public static final int Styleable55_attr16 = 16;

    public static final int Styleable55_attr17 = 17;

    public static final int Styleable55_attr18 = 18;

    public static final int Styleable55_attr19 = 19;

    public static final int Styleable55_attr20 = 20;

    public static final int Styleable55_attr21 = 21;

    public static final int Styleable55_attr22 = 22;

    public static final int Styleable55_attr23 = 23;

    public static final int Styleable55_attr24 = 24;

    public static final int Styleable55_attr25 = 25;

    public static final int Styleable55_attr26 = 26;

    public static final int Styleable55_attr27 = 27;

    public static final int Styleable55_attr28 = 28;

    public static final int Styleable55_attr29 = 29;

    public static final int Styleable55_attr30 = 30;

    public static final int Styleable55_attr31 = 31;

    public static final int Styleable55_attr32 = 32;

    public static final int Styleable55_attr33 = 33;

    public static final int Styleable55_attr34 = 34;

    public static final int Styleable55_attr35 = 35;

    public static final int Styleable55_attr36 = 36;

    public static final int Styleable55_attr37 = 37;

    public static final int Styleable55_attr38 = 38;

    public static final int Styleable55_attr39 = 39;

    public static final int Styleable55_attr40 = 40;

    public static final int Styleable55_attr41 = 41;

    public static final int Styleable55_attr42 = 42;

    public static final int Styleable55_attr43 = 43;

    public static final int Styleable55_attr44 = 44;

    public static final int Styleable55_attr45 = 45;

    public static final int Styleable55_attr46 = 46;

    public static final int Styleable55_attr47 = 47;

    public static final int Styleable55_attr48 = 48;

    public static final int Styleable55_attr49 = 49;

    public static final int Styleable55_attr50 = 50;

    public static final int Styleable55_attr51 = 51;

    public static final int Styleable55_attr52 = 52;

    public static final int Styleable55_attr53 = 53;

    public static final int Styleable55_attr54 = 54;

    /**
     * Jumps from 54 to 57 across the two unnamed slots. The value still equals the array position,
     * and that position holds 0x7f04040e.
     */
    public static final int Styleable55_attr57 = 57;

    public static final int Styleable55_attr58 = 58;

    public static final int Styleable55_attr59 = 59;

    public static final int Styleable55_attr60 = 60;

    public static final int Styleable55_attr61 = 61;

    public static final int Styleable55_attr62 = 62;

    public static final int Styleable55_attr63 = 63;

    /**
     * The highest index for Styleable55, one less than the array's length of 65.
     */
    public static final int Styleable55_attr64 = 64;

    /**
     * Three ids. The first, 0x01010034, is also index 0 of Styleable09, Styleable36 and
     * Styleable57.
     */
    public static final int[] Styleable56 = {0x01010034, 0x7f0401d7, 0x7f0401d8};

    public static final int Styleable56_attr0 = 0;

    public static final int Styleable56_attr1 = 1;

    public static final int Styleable56_attr2 = 2;

    /**
     * Eight ids, all named. Its position 4 and position 5 hold 0x0101013f and 0x01010140, the same
     * pair that fills positions 0 and 1 of Styleable08.
     */
    public static final int[] Styleable57 = {0x01010034, 0x01010098, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7f04004c};

    public static final int Styleable57_attr0 = 0;

    public static final int Styleable57_attr1 = 1;

    public static final int Styleable57_attr2 = 2;

    public static final int Styleable57_attr3 = 3;

    public static final int Styleable57_attr4 = 4;

    public static final int Styleable57_attr5 = 5;

    public static final int Styleable57_attr6 = 6;

    public static final int Styleable57_attr7 = 7;

    /**
     * The constructor is private, so no instance can be created. With the class final and every
     * member static, all access goes through the class name.
     */
    private ResourceIds() {
    }
}
