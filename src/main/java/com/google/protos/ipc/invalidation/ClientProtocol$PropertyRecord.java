/*
 * Holds one protocol buffer message with a text field 1 and an int field 2, marked present by bits
 * 0x1 and 0x2 of b. Field 1 lives in c as either a String or a ByteString and changes form on
 * demand. j() always replaces a String with bytes, for sizing and writing. f() turns bytes into
 * text for callers, but keeps the text in c only when Internal.a accepts the bytes. c() computes
 * the encoded size once and caches it in f, a(CodedOutputStream) calls it before writing, and
 * instances come from ClientProtocol$PropertyRecord$Builder or parseFrom.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ClientProtocol$PropertyRecord extends GeneratedMessageLite implements ClientProtocol$PropertyRecordOrBuilder
{
    // Default instance.
    private static final ClientProtocol$PropertyRecord a;
    
    // Memoized initialization state and serialized size; -1 means not computed yet.
    private byte e;
    private int f;
    // Presence bits of the optional fields.
    int b;
    // Either a String or a ByteString; converted lazily in both directions.
    Object c;
    int d;
    
    static {
        a = new ClientProtocol$PropertyRecord();
    }
    
    {
        this.e = -1;
        this.f = -1;
    }
    
    private ClientProtocol$PropertyRecord() {
        super();
    }
    
    private ClientProtocol$PropertyRecord(final ClientProtocol$PropertyRecord$Builder builder) {
        super((byte)0);
    }
    
    /**
     * Entry point for the builder; the byte marker only selects this overload.
     */
    ClientProtocol$PropertyRecord(final ClientProtocol$PropertyRecord$Builder builder, final byte marker) {
        this(builder);
    }
    
    public static ClientProtocol$PropertyRecord d() {
        return ClientProtocol$PropertyRecord.a;
    }
    
    /**
     * Converts a String with ByteString.a(String) the first time and stores the bytes in c, so
     * later calls return the stored ByteString without converting again.
     */
    private ByteString j() {
        final Object value = this.c;
        if (value instanceof String) {
            final ByteString bytes = ByteString.a((String)value);
            this.c = bytes;
            return bytes;
        }
        return (ByteString)value;
    }
    
    public static ClientProtocol$PropertyRecord$Builder newBuilder() {
        return ClientProtocol$PropertyRecord$Builder.access$5700();
    }
    
    public static ClientProtocol$PropertyRecord parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        // access$4500 builds from the parsed builder and throws when i() reports false.
        return ClientProtocol$PropertyRecord$Builder.access$4500((ClientProtocol$PropertyRecord$Builder)newBuilder().a(inputStream));
    }
    
    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        // Fills the cache f first; the returned size is unused here.
        this.c();
        if ((this.b & 0x1) == 0x1) {
            // Goes through j(), so writing a record built from a String leaves c holding bytes
            // afterwards.
            codedOutputStream.a(1, this.j());
        }
        if ((this.b & 0x2) == 0x2) {
            codedOutputStream.a(2, this.d);
        }
    }
    
    @Override
    public final int c() {
        final int memoizedSerializedSize = this.f;
        // The size is computed once. Field 1 is measured from j(), which may switch c to bytes as
        // a side effect, and the assignment both stores and returns the total.
        if (memoizedSerializedSize == -1) {
            int size = 0;
            if ((this.b & 0x1) == 0x1) {
                size = CodedOutputStream.b(1, this.j()) + 0;
            }
            if ((this.b & 0x2) == 0x2) {
                size += CodedOutputStream.c(2, this.d);
            }
            return this.f = size;
        }
        return memoizedSerializedSize;
    }
    
    public final boolean e() {
        return (this.b & 0x1) == 0x1;
    }
    
    /**
     * A String in c is returned directly; a ByteString is converted with byteString.d() on each
     * call that reaches here.
     */
    public final String f() {
        final Object value = this.c;
        if (value instanceof String) {
            return (String)value;
        }
        final ByteString byteString = (ByteString)value;
        final String text = byteString.d();
        // c takes the text only when Internal.a accepts the bytes; otherwise c stays a ByteString
        // and each later call converts it again.
        if (Internal.a(byteString)) {
            this.c = text;
        }
        return text;
    }
    
    public final boolean g() {
        return (this.b & 0x2) == 0x2;
    }
    
    public final int h() {
        return this.d;
    }
    
    /**
     * Checks no field: e becomes 1 on the first call and never takes another value besides -1, so
     * every call returns true.
     */
    public final boolean i() {
        boolean initialized = true;
        final byte memoizedIsInitialized = this.e;
        if (memoizedIsInitialized != -1) {
            if (memoizedIsInitialized != 1) {
                initialized = false;
            }
        }
        else {
            this.e = 1;
        }
        return initialized;
    }
    
    static {
        // Defaults for the shared instance, assigned after the first static block created it.
        ClientProtocol$PropertyRecord.a.c = "";
        ClientProtocol$PropertyRecord.a.d = 0;
    }
}
