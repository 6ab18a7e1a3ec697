package com.drateto.core.parser;

/**
 * 分隔符
 *
 * 3个分隔符从概念上讲是层级关系。
 *
 * Segment 0x01
 *     Record1 0x03
 *         Field1 0x02
 *         Field2 0x02
 *         Field3 0x02
 *     Record2 0x03
 *         Field1 0x02
 *         Field2 0x02
 *         Field3 0x02
 *     ...
 * Segment 0x01
 *     ...
 */
public class SeparatorConstants {

    /**
     * segment分隔符 0x01
     */
    public static final String SEGMENT_SEPARATOR = String.valueOf((char)0x01);

    /**
     * Field分隔符 0x02
     */
    public static final String FIELD_SEPARATOR = String.valueOf((char) 0x02);

    /**
     * record分隔符 0x03
     */
    public static final String RECORD_SEPARATOR = String.valueOf((char) 0x03);

    /**
     * 分隔符 0x04
     */
    public static final String SUB_SEPARATOR = String.valueOf((char) 0x04);

    /**
     * 报价记录与其加值数据之间的分隔符 0x05
     */
    public static final String ADDVALUE_SEPARATOR = String.valueOf((char) 0x05);
}
