/*
 * Groups of short codes, each numbered from 0 within its group, plus an int NONE of -1. Groups
 * reuse the same values, so a value alone does not say which group it came from; compare only
 * codes from the same group.
 */
package icons;

public interface TaskConstants {
  short SET1_0 = 0;
  short SET1_1 = 1;
  short SET1_2 = 2;
  short SET1_3 = 3;
  short SET1_4 = 4;
  short SET1_5 = 5;
  short SET1_6 = 6;
  short SET1_7 = 7;
  short SET1_8 = 8;
  short SET2_0 = 0;
  short SET2_1 = 1;
  short SET2_2 = 2;
  short SET2_3 = 3;
  short SET2_4 = 4;
  short SET3_0 = 0;
  short SET3_1 = 1;
  short SET3_2 = 2;
  short SET4_0 = 0;
  short SET4_1 = 1;
  short SET4_2 = 2;
  short SET5_0 = 0;
  short SET5_1 = 1;
  short SET6_0 = 0;
  short SET6_1 = 1;
  short SET6_2 = 2;
  short SET6_3 = 3;
  short SET6_4 = 4;
  short SET6_5 = 5;
  short SET6_6 = 6;
  short SET6_7 = 7;
  short SET6_8 = 8;
  short SET6_9 = 9;
  short SET6_10 = 10;
  short SET6_11 = 11;
  short SET6_12 = 12;
  short SET6_13 = 13;
  short SET6_14 = 14;
  short SET6_15 = 15;
  short SET6_16 = 16;
  short SET6_17 = 17;
  short SET6_18 = 18;
  short SET7_0 = 0;
  short SET7_1 = 1;
  short SET7_2 = 2;
  short SET7_3 = 3;
  short SET8_0 = 0;
  short SET8_1 = 1;
  short SET8_2 = 2;
  short SET8_3 = 3;
  short SET8_4 = 4;
  short SET9_0 = 0;
  short SET9_1 = 1;
  short SET9_2 = 2;
  short SET9_3 = 3;
  short SET9_4 = 4;
  short SET9_5 = 5;
  short SET10_0 = 0;
  short SET10_1 = 1;
  short SET10_2 = 2;
  short SET11_0 = 0;
  short SET11_1 = 1;
  short SET11_2 = 2;
  short SET11_3 = 3;
  short SET11_4 = 4;
  short SET12_0 = 0;
  short SET12_1 = 1;
  short SET12_2 = 2;
  /**
   * The only int constant here, and the only negative one, so it cannot collide with any group's
   * value.
   */
  int NONE = -1;
}
