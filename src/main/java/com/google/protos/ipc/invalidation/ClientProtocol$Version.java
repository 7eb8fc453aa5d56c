/*
 * A message with two optional integer fields whose presence is tracked in the bit mask b. e() and
 * g() test the bits, and f() and h() return the values. c() computes and caches the encoded size,
 * and a(CodedOutputStream) writes each present field by number after calling c(). The results
 * cached in f and e assume the fields stay fixed once they have been read.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Two optional int fields: bit 0x1 of b marks field 1 (c), bit 0x2 field 2 (d).
 */
public final class ClientProtocol$Version extends GeneratedMessageLite implements ClientProtocol$VersionOrBuilder
{
    // Default instance.
    private static final ClientProtocol$Version a;
    
    // Memoized initialization state and serialized size; -1 means not computed yet.
    private byte e;
    private int f;
    // Presence bits of the optional fields.
    int b;
    int c;
    int d;
    
    static {
        // The default instance keeps b at 0, so it reports neither field present and encodes to
        // nothing.
        a = new ClientProtocol$Version();
    }
    
    {
        // Both caches start at -1, the not-computed marker that c() and i() test.
        this.e = -1;
        this.f = -1;
    }
    
    private ClientProtocol$Version() {
        super();
    }
    
    private ClientProtocol$Version(final ClientProtocol$Version$Builder builder) {
        // The builder's d() assigns the fields after construction.
        super((byte)0);
    }
    
    ClientProtocol$Version(final ClientProtocol$Version$Builder builder, final byte marker) {
        this(builder);
    }
    
    /**
     * newBuilder(prototype) and newBuilderFrom(prototype) both end here, passing the prototype to
     * a on a new builder.
     */
    public static ClientProtocol$Version$Builder a(final ClientProtocol$Version prototype) {
        return newBuilder().a(prototype);
    }
    
    public static ClientProtocol$Version$Builder newBuilder(final ClientProtocol$Version prototype) {
        return a(prototype);
    }
    
    public static ClientProtocol$Version$Builder newBuilderFrom(final ClientProtocol$Version prototype) {
        return a(prototype);
    }
    
    public static ClientProtocol$Version d() {
        return ClientProtocol$Version.a;
    }
    
    public static ClientProtocol$Version getDefaultInstance() {
        return ClientProtocol$Version.a;
    }
    
    public static ClientProtocol$Version$Builder newBuilder() {
        return ClientProtocol$Version$Builder.access$5700();
    }
    
    public static ClientProtocol$Version parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return ClientProtocol$Version$Builder.access$4500((ClientProtocol$Version$Builder)newBuilder().a(inputStream));
    }
    
    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        // Computing the size first fills the cache f before any bytes are written.
        this.c();
        // Fields go out in number order, and an absent field writes nothing; with b = 2, only
        // field 2 (d) is written.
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
        // With b = 3, the size is the sum of CodedOutputStream.c for fields 1 and 2. With b = 0 it
        // is 0, which is stored too, so later calls return 0 without recomputing.
        if (serializedSize == -1) {
            serializedSize = 0;
            if ((this.b & 0x1) == 0x1) {
                serializedSize = CodedOutputStream.c(1, this.c) + 0;
            }
            if ((this.b & 0x2) == 0x2) {
                serializedSize += CodedOutputStream.c(2, this.d);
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
    
    public final int h() {
        return this.d;
    }
    
    public final boolean i() {
        // No field is required: the first call stores 1 and every call answers true.
        if (this.e == -1) {
            this.e = 1;
        }
        return this.e == 1;
    }
}
