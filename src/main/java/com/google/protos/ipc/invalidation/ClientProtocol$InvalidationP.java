/*
 * Holds one protocol buffer message with six fields, each with a presence bit in b: a nested
 * ClientProtocol$ObjectIdP (field 1), a boolean (field 2), a long (field 3), a ByteString (field
 * 4), a long (field 5) and a boolean (field 6). The methods e/g/i/k/m/o report presence and
 * f/h/j/l/n/p return the values. ClientProtocol$InvalidationP$Builder creates instances through
 * the package-visible constructor and fills the package-visible fields directly. c() computes the
 * encoded size once and caches it in j; a(CodedOutputStream) calls c() and then writes each
 * present field. The shared instance a gets its field defaults in the second static block.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ClientProtocol$InvalidationP extends GeneratedMessageLite implements ClientProtocol$InvalidationPOrBuilder
{
    // Default instance.
    private static final ClientProtocol$InvalidationP a;
    
    // Memoized initialization state and serialized size; -1 means not computed yet.
    private byte i;
    private int j;
    // Presence bits of the optional fields.
    int b;
    /**
     * Fields 1 to 5 (c, d, e, g, h) use bits 0x1, 0x2, 0x4, 0x10 and 0x20 of b, but field 6 (f)
     * uses bit 0x8, so bit order and field-number order differ.
     */
    ClientProtocol$ObjectIdP c;
    boolean d;
    long e;
    boolean f;
    ByteString g;
    long h;
    
    static {
        // This is the first static block, so a exists before the later static block assigns its
        // defaults; Java runs static initializers in textual order.
        a = new ClientProtocol$InvalidationP();
    }
    
    {
        this.i = -1;
        this.j = -1;
    }
    
    private ClientProtocol$InvalidationP() {
        super();
    }
    
    private ClientProtocol$InvalidationP(final ClientProtocol$InvalidationP$Builder builder) {
        super((byte)0);
    }
    
    /**
     * Entry point for the builder. The byte only selects this overload and is discarded, and the
     * private constructor ignores the builder too.
     */
    ClientProtocol$InvalidationP(final ClientProtocol$InvalidationP$Builder builder, final byte marker) {
        this(builder);
    }
    
    /**
     * Returns a fresh builder already merged with prototype; newBuilderFrom, toBuilder and r() all
     * route here.
     */
    public static ClientProtocol$InvalidationP$Builder a(final ClientProtocol$InvalidationP prototype) {
        return newBuilder().a(prototype);
    }
    
    /**
     * Returns the same shared object as getDefaultInstance.
     */
    public static ClientProtocol$InvalidationP d() {
        return ClientProtocol$InvalidationP.a;
    }
    
    public static ClientProtocol$InvalidationP$Builder newBuilder() {
        return ClientProtocol$InvalidationP$Builder.access$5700();
    }
    
    public static ClientProtocol$InvalidationP parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return ClientProtocol$InvalidationP$Builder.access$4500((ClientProtocol$InvalidationP$Builder)newBuilder().a(inputStream));
    }
    
    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        // Called only for its side effect of filling the size cache j before any field is written;
        // the returned size is discarded.
        this.c();
        // Each field is written only when its presence bit is set, and the fields go out in
        // field-number order.
        if ((this.b & 0x1) == 0x1) {
            codedOutputStream.a(1, this.c);
        }
        if ((this.b & 0x2) == 0x2) {
            codedOutputStream.a(2, this.d);
        }
        if ((this.b & 0x4) == 0x4) {
            codedOutputStream.a(3, this.e);
        }
        if ((this.b & 0x10) == 0x10) {
            codedOutputStream.a(4, this.g);
        }
        if ((this.b & 0x20) == 0x20) {
            codedOutputStream.a(5, this.h);
        }
        // Field 6 uses bit 0x8 but is written last, after field 5, which keeps the output ordered
        // by field number.
        if ((this.b & 0x8) == 0x8) {
            codedOutputStream.a(6, this.f);
        }
    }
    
    @Override
    public final int c() {
        int serializedSize = this.j;
        // The size is computed only on the first call. Later changes to the package-visible fields
        // are not reflected in j, so the fields must be final before the first call.
        if (serializedSize == -1) {
            serializedSize = 0;
            if ((this.b & 0x1) == 0x1) {
                serializedSize = CodedOutputStream.b(1, this.c) + 0;
            }
            if ((this.b & 0x2) == 0x2) {
                serializedSize += CodedOutputStream.b(2, this.d);
            }
            if ((this.b & 0x4) == 0x4) {
                serializedSize += CodedOutputStream.b(3, this.e);
            }
            if ((this.b & 0x10) == 0x10) {
                serializedSize += CodedOutputStream.b(4, this.g);
            }
            if ((this.b & 0x20) == 0x20) {
                serializedSize += CodedOutputStream.b(5, this.h);
            }
            if ((this.b & 0x8) == 0x8) {
                serializedSize += CodedOutputStream.b(6, this.f);
            }
            this.j = serializedSize;
        }
        return serializedSize;
    }
    
    /**
     * Each presence test reads one bit of b: e checks field 1, g field 2, i field 3, k field 6
     * (0x8), m field 4 (0x10) and o field 5 (0x20).
     */
    public final boolean e() {
        return (this.b & 0x1) == 0x1;
    }
    
    public final ClientProtocol$ObjectIdP f() {
        return this.c;
    }
    
    public final boolean g() {
        return (this.b & 0x2) == 0x2;
    }
    
    public final boolean h() {
        return this.d;
    }
    
    public final boolean i() {
        return (this.b & 0x4) == 0x4;
    }
    
    public final long j() {
        return this.e;
    }
    
    public final boolean k() {
        return (this.b & 0x8) == 0x8;
    }
    
    /**
     * On the default instance this returns true while k() reports field 6 absent.
     */
    public final boolean l() {
        return this.f;
    }
    
    public final boolean m() {
        return (this.b & 0x10) == 0x10;
    }
    
    public final ByteString n() {
        return this.g;
    }
    
    @Deprecated
    public final boolean o() {
        return (this.b & 0x20) == 0x20;
    }
    
    @Deprecated
    public final long p() {
        return this.h;
    }
    
    /**
     * No field is checked. The first call stores 1 in i, and i never takes a value other than -1
     * or 1 in this class, so every call returns true.
     */
    public final boolean q() {
        boolean initialized = true;
        final byte memoizedIsInitialized = this.i;
        if (memoizedIsInitialized != -1) {
            if (memoizedIsInitialized != 1) {
                initialized = false;
            }
        }
        else {
            this.i = 1;
        }
        return initialized;
    }
    
    public final ClientProtocol$InvalidationP$Builder r() {
        return newBuilder().a(this);
    }
    
    static {
        // Assigns the defaults on the instance made by the first static block: ObjectIdP's default
        // for field 1, false, 0, ByteString.a for field 4, 0 for field 5 and true for field 6.
        a.c = ClientProtocol$ObjectIdP.d();
        ClientProtocol$InvalidationP.a.d = false;
        ClientProtocol$InvalidationP.a.e = 0L;
        ClientProtocol$InvalidationP.a.f = true;
        ClientProtocol$InvalidationP.a.g = ByteString.a;
        ClientProtocol$InvalidationP.a.h = 0L;
    }
    
    public static ClientProtocol$InvalidationP getDefaultInstance() {
        return ClientProtocol$InvalidationP.a;
    }
    
    /**
     * Alias of a(prototype), as is toBuilder.
     */
    public static ClientProtocol$InvalidationP$Builder newBuilderFrom(final ClientProtocol$InvalidationP prototype) {
        return a(prototype);
    }
    
    public static ClientProtocol$InvalidationP$Builder toBuilder(final ClientProtocol$InvalidationP prototype) {
        return a(prototype);
    }
}
