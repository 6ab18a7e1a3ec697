/*
 * Represents an ASN.1 INTEGER as its big-endian two's-complement content bytes, writes it with tag
 * 2, and converts it into ASN1Integer through the getInstance methods. Equality and hashing work
 * on the raw bytes, while getValue and toString interpret them as a signed number.
 */
package org.spongycastle.asn1;

import java.io.IOException;
import java.math.BigInteger;

import org.spongycastle.util.Arrays;

public class DERInteger
    extends ASN1Primitive
{
    private byte[]  bytes;

    public DERInteger(
        int     value)
    {
        // toByteArray gives the minimal two's-complement form, so 128 becomes {0x00, 0x80} and -1
        // becomes {0xFF}.
        bytes = BigInteger.valueOf(value).toByteArray();
    }

    public DERInteger(
        BigInteger value)
    {
        bytes = value.toByteArray();
    }

    public DERInteger(
        byte[]  bytes)
    {
        // Keeps the given array itself without checking that it is a valid integer encoding.
        this.bytes = bytes;
    }

    public static ASN1Integer getInstance(
        Object  obj)
    {
        // Null input returns null rather than throwing.
        if (obj == null || obj instanceof ASN1Integer)
        {
            return (ASN1Integer)obj;
        }

        if (obj instanceof DERInteger)
        {
            return new ASN1Integer(((DERInteger)obj).getValue());
        }

        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * return an Integer from a tagged object.
     *
     * @param obj      the tagged object holding the object we want
     * @param explicit true if the object is meant to be explicitly
     *                 tagged false otherwise.
     * @exception IllegalArgumentException if the tagged object cannot
     *               be converted.
     */
    public static ASN1Integer getInstance(
        ASN1TaggedObject obj,
        boolean          explicit)
    {
        ASN1Primitive o = obj.getObject();

        if (explicit || o instanceof DERInteger)
        {
            return getInstance(o);
        }
        else
        {
            // With implicit tagging, the tagged content's octets are taken directly as the
            // integer's bytes.
            return new ASN1Integer(ASN1OctetString.getInstance(obj.getObject()).getOctets());
        }
    }

    @Override
    boolean asn1Equals(
        ASN1Primitive  o)
    {
        if (!(o instanceof DERInteger))
        {
            return false;
        }

        DERInteger other = (DERInteger)o;

        return Arrays.areEqual(bytes, other.bytes);
    }

    @Override
    final int encodedLength()
    {
        // Total size is one tag byte, plus whatever calculateBodyLength returns for the length
        // field, plus the content bytes.
        return StreamUtil.calculateBodyLength(bytes.length) + 1 + bytes.length;
    }

    @Override
    void encode(
        ASN1OutputStream out)
        throws IOException
    {
        out.writeEncoded(2, bytes);
    }

    public BigInteger getPositiveValue()
    {
        // Reads the bytes as unsigned, so {0xFF} yields 255 here while getValue yields -1.
        return new BigInteger(1, bytes);
    }

    public BigInteger getValue()
    {
        return new BigInteger(bytes);
    }

    @Override
    public final int hashCode()
    {
        int value = 0;

        for (int i = 0; i != bytes.length; i++)
        {
            // Each byte is shifted by 0 to 3 bits, not by whole bytes. For example, {0x01, 0x01}
            // gives 1 ^ 2 = 3.
            value ^= (bytes[i] & 0xff) << (i % 4);
        }

        return value;
    }

    @Override
    boolean isConstructed()
    {
        return false;
    }

    @Override
    public final String toString()
    {
        return getValue().toString();
    }
}
