/*
 * Plain JUnit checks of DERInteger: 5, 128 and -1 encode to exact bytes, and a single 0xFF content
 * byte reads back as signed -1 and unsigned 255. The int and BigInteger constructors must give
 * equal objects with equal hash codes.
 */
package org.spongycastle.asn1;

import org.junit.Test;

import java.math.BigInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * DER INTEGER: tag 2, length, minimal two's-complement contents (a leading zero keeps 128
 * positive), and the values read back.
 */
public class DERIntegerTest {

    @Test
    public void encodesMinimalTwosComplement() throws Exception {
        assertArrayEquals(new byte[]{2, 1, 5}, new DERInteger(5).getEncoded());
        assertArrayEquals(new byte[]{2, 2, 0, (byte) 0x80}, new DERInteger(128).getEncoded());
        // -1 needs only the one byte 0xFF, since two's complement sign-extends it.
        assertArrayEquals(new byte[]{2, 1, (byte) 0xFF}, new DERInteger(-1).getEncoded());
        assertEquals(new BigInteger("-1"), new DERInteger(new byte[]{(byte) 0xFF}).getValue());
        assertEquals(new BigInteger("255"), new DERInteger(new byte[]{(byte) 0xFF}).getPositiveValue());
    }

    @Test
    public void equalContentsAreEqual() {
        assertEquals(new DERInteger(300), new DERInteger(BigInteger.valueOf(300)));
        assertEquals(new DERInteger(300).hashCode(), new DERInteger(BigInteger.valueOf(300)).hashCode());
    }
}
