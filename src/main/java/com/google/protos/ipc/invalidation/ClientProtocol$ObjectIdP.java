/*
 * Holds one protocol buffer message with an int field 1 (c) and a ByteString field 2 (d), whose
 * presence is kept in bits 0x1 and 0x2 of b. Instances come from ClientProtocol$ObjectIdP$Builder,
 * which writes these package-visible fields directly, or from parseFrom, which reads a stream
 * through that builder. c() sums the encoded sizes of the present fields once and caches the total
 * in f. a(CodedOutputStream) calls c() first and then writes each present field in field order.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ClientProtocol$ObjectIdP extends GeneratedMessageLite implements ClientProtocol$ObjectIdPOrBuilder
{
    // Default instance.
    private static final ClientProtocol$ObjectIdP a;
    
    // Memoized initialization state and serialized size; -1 means not computed yet.
    private byte e;
    private int f;
    // Presence bits of the optional fields.
    int b;
    int c;
    ByteString d;
    
    static {
        // This is the first static block, so the later block that assigns this instance's defaults
        // finds it already created.
        a = new ClientProtocol$ObjectIdP();
    }
    
    {
        this.e = -1;
        this.f = -1;
    }
    
    private ClientProtocol$ObjectIdP() {
        super();
    }
    
    private ClientProtocol$ObjectIdP(final ClientProtocol$ObjectIdP$Builder builder) {
        super((byte)0);
    }
    
    /**
     * Entry point for the builder; the byte only selects this overload and is discarded.
     */
    ClientProtocol$ObjectIdP(final ClientProtocol$ObjectIdP$Builder builder, final byte marker) {
        this(builder);
    }
    
    public static ClientProtocol$ObjectIdP$Builder a(final ClientProtocol$ObjectIdP prototype) {
        return newBuilder().a(prototype);
    }
    
    public static ClientProtocol$ObjectIdP d() {
        return ClientProtocol$ObjectIdP.a;
    }
    
    public static ClientProtocol$ObjectIdP$Builder newBuilder() {
        return ClientProtocol$ObjectIdP$Builder.access$5700();
    }
    
    /**
     * access$4500 builds from the parsed builder and throws UninitializedMessageException when i()
     * reports false.
     */
    public static ClientProtocol$ObjectIdP parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return ClientProtocol$ObjectIdP$Builder.access$4500((ClientProtocol$ObjectIdP$Builder)newBuilder().a(inputStream));
    }
    
    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache f before writing; the returned value is not used here.
        this.c();
        if ((this.b & 0x1) == 0x1) {
            codedOutputStream.a(1, this.c);
        }
        if ((this.b & 0x2) == 0x2) {
            codedOutputStream.a(2, this.d);
        }
    }
    
    @Override
    public final int c() {
        int serializedSize = this.f;
        // The size is computed on the first call only. Fields changed afterwards would not update
        // the cached size, so they must be final by then.
        if (serializedSize == -1) {
            serializedSize = 0;
            if ((this.b & 0x1) == 0x1) {
                serializedSize = CodedOutputStream.c(1, this.c) + 0;
            }
            if ((this.b & 0x2) == 0x2) {
                serializedSize += CodedOutputStream.b(2, this.d);
            }
            this.f = serializedSize;
        }
        return serializedSize;
    }
    
    public final boolean e() {
        return (this.b & 0x1) == 0x1;
    }
    
    public final int f() {
        return this.c;
    }
    
    public final boolean g() {
        return (this.b & 0x2) == 0x2;
    }
    
    public final ByteString h() {
        return this.d;
    }
    
    /**
     * Checks no field: the first call stores 1 in e, and e takes no other value besides -1, so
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
        // Defaults of the shared instance: 0 for field 1 and ByteString.a for field 2, the same
        // values a new builder starts with.
        a.c = 0;
        ClientProtocol$ObjectIdP.a.d = ByteString.a;
    }
    
    public static ClientProtocol$ObjectIdP getDefaultInstance() {
        return ClientProtocol$ObjectIdP.a;
    }
    
    /**
     * Returns a new builder merged with prototype, by way of a(prototype).
     */
    public static ClientProtocol$ObjectIdP$Builder newBuilderFrom(final ClientProtocol$ObjectIdP prototype) {
        return a(prototype);
    }
}
