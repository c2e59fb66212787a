/*
 * Pairs two kinds of fixed data: int constants with small values from 0 to 64, and int arrays of
 * much larger values, each array in strictly ascending order. Nothing here ties a constant to a
 * particular array, so the caller that reads an array decides which constant positions it. The
 * constants are compile-time values and are copied into callers when those compile, while the
 * arrays are read at run time. Changing a constant therefore needs callers rebuilt, and inserting
 * an array entry moves every later position.
 */
package app.ids;

/** Styled attribute id arrays and the indices of their entries. */
public final class ResourceIds {

  /**
   * Each constant is a static final int with a literal value, so Java inlines it into any class
   * that reads it; a changed value reaches those classes only after they are recompiled. Values
   * repeat freely, for example resA and resS are both 13 and dozens of constants are 0, so equal
   * values say nothing about which array a constant belongs to. The constants are ordered by name,
   * not by value.
   */
  public static final int resA = 13;
  public static final int resA0 = 5;
  public static final int resA1 = 12;
  public static final int resA3 = 1;
  public static final int resA4 = 37;
  public static final int resB = 14;
  public static final int resB0 = 6;
  public static final int resB1 = 13;
  public static final int resB2 = 0;
  public static final int resB3 = 2;
  public static final int resB4 = 38;
  public static final int resC = 15;
  public static final int resC1 = 14;
  public static final int resC2 = 1;
  public static final int resC3 = 3;
  public static final int resC4 = 39;
  public static final int resD = 16;
  /**
   * Suffix-0 constants start here at 0, but the series is not one run: resD0 is 0, resG0 is 0
   * again, and resa0 jumps to 21, so several arrays' positions seem interleaved under one suffix.
   */
  public static final int resD0 = 0;
  public static final int resD1 = 15;
  public static final int resD2 = 2;
  public static final int resD3 = 4;
  public static final int resD4 = 40;
  public static final int resE0 = 1;
  public static final int resE1 = 16;
  public static final int resE2 = 3;
  public static final int resE3 = 5;
  public static final int resE4 = 41;
  public static final int resF = 0;
  public static final int resF1 = 19;
  public static final int resF2 = 4;
  public static final int resF3 = 6;
  public static final int resF4 = 42;
  public static final int resG = 1;
  public static final int resG0 = 0;
  public static final int resG1 = 20;
  public static final int resG2 = 5;
  public static final int resG3 = 7;
  public static final int resG4 = 43;
  public static final int resH = 2;
  public static final int resH0 = 1;
  public static final int resH2 = 6;
  public static final int resH3 = 8;
  public static final int resH4 = 44;
  public static final int resI = 3;
  public static final int resI0 = 2;
  public static final int resI1 = 0;
  public static final int resI2 = 7;
  public static final int resI3 = 9;
  public static final int resI4 = 45;
  public static final int resJ = 4;
  public static final int resJ1 = 1;
  public static final int resJ2 = 8;
  public static final int resJ3 = 10;
  public static final int resJ4 = 46;
  public static final int resK = 5;
  public static final int resK0 = 0;
  public static final int resK1 = 2;
  public static final int resK2 = 9;
  /**
   * Within a suffix, consecutive names need not have consecutive values; resK3 is 12 while resJ3
   * is 10, so computing a neighbour's position by adding one to a constant gives the wrong entry.
   */
  public static final int resK3 = 12;
  public static final int resK4 = 47;
  public static final int resL = 6;
  public static final int resL0 = 1;
  public static final int resL2 = 10;
  public static final int resL3 = 14;
  public static final int resL4 = 48;
  public static final int resM = 7;
  public static final int resM1 = 1;
  public static final int resM2 = 11;
  public static final int resM4 = 49;
  public static final int resN = 8;
  public static final int resN0 = 0;
  public static final int resN1 = 2;
  public static final int resN2 = 12;
  public static final int resN3 = 0;
  public static final int resN4 = 50;
  public static final int resO = 9;
  public static final int resO0 = 1;
  public static final int resO1 = 3;
  public static final int resO2 = 13;
  public static final int resO4 = 51;
  public static final int resP = 10;
  public static final int resP0 = 2;
  public static final int resP1 = 4;
  public static final int resP2 = 14;
  public static final int resP3 = 0;
  public static final int resP4 = 52;
  public static final int resQ = 11;
  public static final int resQ0 = 3;
  public static final int resQ1 = 6;
  public static final int resQ2 = 15;
  public static final int resQ3 = 1;
  public static final int resQ4 = 53;
  public static final int resR = 12;
  public static final int resR0 = 4;
  public static final int resR1 = 7;
  public static final int resR2 = 16;
  public static final int resR3 = 2;
  public static final int resR4 = 54;
  public static final int resS = 13;
  public static final int resS0 = 5;
  public static final int resS1 = 8;
  public static final int resS2 = 17;
  public static final int resS3 = 3;
  /**
   * resR4 is 54 and resS4 is 57, so no suffix-4 constant holds 55 or 56; a position derived by
   * counting names from resA4 (37) would drift by two from resS4 on.
   */
  public static final int resS4 = 57;
  public static final int resT = 14;
  public static final int resT0 = 6;
  public static final int resT1 = 9;
  public static final int resT2 = 18;
  public static final int resT3 = 4;
  public static final int resT4 = 58;
  public static final int resU = 15;
  public static final int resU0 = 7;
  public static final int resU2 = 19;
  public static final int resU3 = 5;
  public static final int resU4 = 59;
  public static final int resV = 16;
  public static final int resV0 = 8;
  public static final int resV1 = 0;
  public static final int resV2 = 20;
  public static final int resV3 = 6;
  public static final int resV4 = 60;
  public static final int resW = 17;
  public static final int resW0 = 9;
  public static final int resW1 = 1;
  public static final int resW3 = 7;
  public static final int resW4 = 61;
  public static final int resX = 18;
  public static final int resX0 = 10;
  public static final int resX1 = 2;
  public static final int resX2 = 0;
  public static final int resX3 = 8;
  public static final int resX4 = 62;
  public static final int resY = 19;
  public static final int resY0 = 11;
  public static final int resY1 = 3;
  public static final int resY3 = 9;
  public static final int resY4 = 63;
  public static final int resZ = 20;
  public static final int resZ0 = 12;
  public static final int resZ1 = 4;
  public static final int resZ2 = 0;
  public static final int resZ3 = 10;
  public static final int resZ4 = 64;
  /**
   * The lowercase suffix-4 run covers 11 (resa4) to 36 (resz4), and the uppercase run continues
   * from 37 (resA4) to 64 (resZ4), so suffix-4 values together span 11 to 64.
   */
  public static final int resa0 = 21;
  public static final int resa1 = 15;
  public static final int resa2 = 5;
  public static final int resa4 = 11;
  public static final int resb = 0;
  public static final int resb0 = 22;
  public static final int resb1 = 16;
  public static final int resb2 = 6;
  public static final int resb3 = 0;
  public static final int resb4 = 12;
  public static final int resb5 = 0;
  public static final int resc = 1;
  public static final int resc0 = 23;
  public static final int resc2 = 7;
  public static final int resc4 = 13;
  public static final int resc5 = 1;
  public static final int resd = 2;
  public static final int resd0 = 24;
  public static final int resd1 = 0;
  public static final int resd2 = 8;
  public static final int resd3 = 0;
  public static final int resd4 = 14;
  public static final int resd5 = 2;
  public static final int rese = 3;
  public static final int rese0 = 25;
  public static final int rese2 = 9;
  public static final int rese3 = 1;
  public static final int rese4 = 15;
  public static final int resf = 4;
  public static final int resf0 = 26;
  public static final int resf1 = 0;
  public static final int resf3 = 2;
  public static final int resf4 = 16;
  public static final int resg = 5;
  public static final int resg0 = 27;
  public static final int resg1 = 1;
  public static final int resg2 = 0;
  public static final int resg3 = 3;
  public static final int resg4 = 17;
  public static final int resh = 6;
  public static final int resh0 = 28;
  public static final int resh2 = 1;
  public static final int resh3 = 4;
  public static final int resh4 = 18;
  public static final int resi = 7;
  public static final int resi0 = 29;
  public static final int resi1 = 0;
  public static final int resi3 = 5;
  public static final int resi4 = 19;
  public static final int resj0 = 30;
  public static final int resj1 = 1;
  public static final int resj2 = 0;
  public static final int resj3 = 6;
  public static final int resj4 = 20;
  public static final int resk = 0;
  public static final int resk0 = 31;
  public static final int resk1 = 2;
  public static final int resk2 = 1;
  public static final int resk3 = 7;
  public static final int resk4 = 21;
  public static final int resl = 1;
  public static final int resl0 = 32;
  public static final int resl3 = 8;
  public static final int resl4 = 22;
  public static final int resm0 = 33;
  public static final int resm1 = 0;
  public static final int resm2 = 0;
  public static final int resm3 = 9;
  public static final int resm4 = 23;
  public static final int resn = 0;
  public static final int resn0 = 34;
  public static final int resn2 = 1;
  public static final int resn4 = 24;
  public static final int reso = 1;
  public static final int reso0 = 35;
  public static final int reso1 = 0;
  public static final int reso3 = 0;
  public static final int reso4 = 25;
  public static final int resp = 2;
  public static final int resp0 = 36;
  public static final int resp1 = 1;
  public static final int resp2 = 0;
  public static final int resp3 = 1;
  public static final int resp4 = 26;
  public static final int resq = 3;
  public static final int resq0 = 37;
  public static final int resq1 = 2;
  public static final int resq2 = 1;
  public static final int resq3 = 2;
  public static final int resq4 = 27;
  public static final int resr = 4;
  /**
   * resq0 is 37 and resr0 is 39, leaving 38 unused by this series; the run then ends at rest0 =
   * 41.
   */
  public static final int resr0 = 39;
  public static final int resr1 = 3;
  public static final int resr2 = 2;
  public static final int resr3 = 3;
  public static final int resr4 = 28;
  public static final int ress = 5;
  public static final int ress0 = 40;
  public static final int ress1 = 4;
  public static final int ress3 = 4;
  public static final int ress4 = 29;
  public static final int rest = 6;
  public static final int rest0 = 41;
  public static final int rest1 = 5;
  public static final int rest2 = 0;
  public static final int rest3 = 5;
  public static final int rest4 = 30;
  public static final int resu = 7;
  public static final int resu1 = 6;
  public static final int resu2 = 1;
  public static final int resu3 = 6;
  public static final int resu4 = 31;
  public static final int resv = 8;
  /**
   * resv0 restarts at 0, so the lowercase suffix-0 constants split into a high run (21 to 41) and
   * a low run from resv0 to resz0 (0 to 4).
   */
  public static final int resv0 = 0;
  public static final int resv1 = 7;
  public static final int resv2 = 2;
  public static final int resv3 = 7;
  public static final int resv4 = 32;
  public static final int resw = 9;
  public static final int resw0 = 1;
  public static final int resw1 = 8;
  public static final int resw4 = 33;
  public static final int resx = 10;
  public static final int resx0 = 2;
  public static final int resx1 = 9;
  public static final int resx2 = 0;
  public static final int resx3 = 0;
  public static final int resx4 = 34;
  public static final int resy = 11;
  public static final int resy0 = 3;
  public static final int resy1 = 10;
  public static final int resy2 = 1;
  public static final int resy4 = 35;
  public static final int resz = 12;
  public static final int resz0 = 4;
  public static final int resz1 = 11;
  public static final int resz2 = 2;
  public static final int resz3 = 0;
  public static final int resz4 = 36;
  
  /**
   * static final fixes only which array each field refers to, not its contents; any code that
   * writes an element, such as arra[0] = 1, changes it for every reader in the process. Every
   * array shown is strictly ascending with no repeats inside one array, and that order sets each
   * value's position.
   */
  public static final int[] arra = new int[] {16842964, 16843919, 16844096, 2130968908, 2130968930, 2130969146, 2130969147, 2130969399};
  public static final int[] arrj = new int[] {2130969143, 2130969144};
  /**
   * arrm has 18 entries, positions 0 to 17; its last two values, 2130969351 and 2130969354, sit at
   * positions 16 and 17.
   */
  public static final int[] arrm = new int[] {16843039, 16843840, 2130968655, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130968991, 2130969272, 2130969274, 2130969275, 2130969278, 2130969351, 2130969354};
  /**
   * arrE has 42 entries, so its valid positions are 0 to 41, the same top value rest0 holds.
   */
  public static final int[] arrE = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968735, 2130968736, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968757, 2130968758, 2130968759, 2130968761, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968921, 2130969002, 2130969014, 2130969018, 2130969332, 2130969351, 2130969354, 2130969361, 2130969479, 2130969488};
  public static final int[] arru0 = new int[] {2130968734, 2130968753, 2130968754, 2130968755, 2130969348, 2130969367, 2130969368};
  public static final int[] arrC0 = new int[] {2130968772, 2130968775};
  public static final int[] arrF0 = new int[] {2130968773, 2130969192, 2130969349};
  public static final int[] arrJ0 = new int[] {2130968664, 2130968665};
  /**
   * arrM0 also starts with a small value, 16842766, the same first entry as arrO3, and ends with
   * 2130969556, the only value shown between 2130969554 and 2130969557.
   */
  public static final int[] arrM0 = new int[] {16842766, 2130968655, 2130968656, 2130968678, 2130968908, 2130968921, 2130968947, 2130968948, 2130969002, 2130969012, 2130969202, 2130969308, 2130969332, 2130969351, 2130969354, 2130969361, 2130969556};
  public static final int[] arrc1 = new int[] {2130968664};
  public static final int[] arre1 = new int[] {2130969059, 2130969150};
  public static final int[] arrh1 = new int[] {16843017, 16843264, 2130968988};
  public static final int[] arrl1 = new int[] {16843296};
  /**
   * arrn1 has 21 entries, positions 0 to 20; resV2, the largest suffix-2 value, is 20.
   */
  public static final int[] arrn1 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968845, 2130968908, 2130969013, 2130969015, 2130969016, 2130969017, 2130969019, 2130969020, 2130969332, 2130969351, 2130969354, 2130969401, 2130969402};
  /**
   * arrH1 shares 2130969348 and 2130969368 with arru0, but at positions 1 and 2 here versus 4 and
   * 6 there, so a position from one array cannot be reused on the other.
   */
  public static final int[] arrH1 = new int[] {2130968733, 2130969348, 2130969368};
  public static final int[] arrL1 = new int[] {16843277, 2130968870, 2130968871, 2130968872, 2130968873, 2130969259, 2130969318, 2130969584, 2130969585, 2130969586};
  public static final int[] arrU1 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969043, 2130969052, 2130969053, 2130969060, 2130969061, 2130969065};
  /**
   * arrf2 and arri2 hold the same two values but are separate array objects: arrf2 == arri2 is
   * false, java.util.Arrays.equals on them is true, and writing into one leaves the other
   * unchanged.
   */
  public static final int[] arrf2 = new int[] {2130968708, 2130969557};
  public static final int[] arri2 = new int[] {2130968708, 2130969557};
  /**
   * arrl2 holds only the pair 2130969351 and 2130969354, which also appear in arrm, arrE, arrM0,
   * arrn1, arrA2 and arrO3; the same value has a different position per array, for example
   * 2130969351 is position 0 here but 16 in arrm.
   */
  public static final int[] arrl2 = new int[] {2130969351, 2130969354};
  public static final int[] arro2 = new int[] {16843958, 16844159, 2130969149};
  /**
   * arrs2 differs from arro2 only in its first value, 16842804 instead of 16843958; positions 1
   * and 2 hold the same values in both arrays.
   */
  public static final int[] arrs2 = new int[] {16842804, 16844159, 2130969149};
  public static final int[] arrw2 = new int[] {2130969253, 2130969406, 2130969514};
  /**
   * arrA2 has 23 entries, positions 0 to 22.
   */
  public static final int[] arrA2 = new int[] {16842964, 16842973, 16843039, 2130968908, 2130968995, 2130969042, 2130969044, 2130969046, 2130969047, 2130969048, 2130969049, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969062, 2130969065, 2130969207, 2130969351, 2130969354};
  /**
   * arrW2 has one entry, so 0 is its only valid position; that value is also arrF0[1].
   */
  public static final int[] arrW2 = new int[] {2130969192};
  public static final int[] arrY2 = new int[] {2130969039};
  /**
   * arra3, like arrc1, arrl1, arrW2, arrY2, arrw3 and arrM3, is a one-entry array, so any position
   * other than 0 throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] arra3 = new int[] {2130968671};
  public static final int[] arrc3 = new int[] {2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850};
  public static final int[] arrn3 = new int[] {16843039, 2130968615, 2130968631, 2130968652, 2130968655, 2130968656, 2130968908, 2130969198};
  public static final int[] arrw3 = new int[] {2130969557};
  /**
   * arry3 has 16 entries, positions 0 to 15; twelve of its values are below 2130968976 and the
   * last four above it.
   */
  public static final int[] arry3 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968976, 2130968985, 2130969449, 2130969483};
  public static final int[] arrM3 = new int[] {2130969481};
  /**
   * arrO3 is the longest array, with 65 entries and positions 0 to 64; the largest constant value
   * in the class, resZ4 = 64, equals its last position, and no constant exceeds that.
   */
  public static final int[] arrO3 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968931, 2130968997, 2130968998, 2130968999, 2130969000, 2130969005, 2130969006, 2130969007, 2130969008, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969295, 2130969296, 2130969297, 2130969304, 2130969305, 2130969306, 2130969351, 2130969354, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969410, 2130969411, 2130969412};
  /**
   * arra5 has three entries; its first value, 16842804, is also the first entry of arrE and arrs2.
   */
  public static final int[] arra5 = new int[] {16842804, 2130968919, 2130968920};
}
