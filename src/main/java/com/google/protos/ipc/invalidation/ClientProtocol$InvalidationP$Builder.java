/*
 * Collects the fields of an InvalidationP from wire input or from other messages and turns them
 * into a message. The loop in c decodes tags into the private fields and sets presence bits in a.
 * a(other) copies only the fields the other message reports as present and merges object ids.
 * buildPartial copies every value and the bit mask into a new message. access$4500 adds a check on
 * the built message, and copies go through buildPartial followed by a merge into a fresh builder.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

/**
 * Accumulates InvalidationP fields, with the message's presence bits: 0x1 field 1 (b), 0x2 field 2
 * (c), 0x4 field 3 (d), 0x8 field 6 (e), 0x10 field 4 (f), 0x20 field 5 (g). The files call no
 * setter, so fields come from parsing and merging.
 */
public final class ClientProtocol$InvalidationP$Builder extends GeneratedMessageLite$Builder implements ClientProtocol$InvalidationPOrBuilder
{
    /**
     * Presence mask: a bit is set whenever its field is parsed or merged, and this builder never
     * clears one.
     */
    private int a;
    private ClientProtocol$ObjectIdP b;
    private boolean c;
    private long d;
    private boolean e;
    private ByteString f;
    private long g;
    
    ClientProtocol$InvalidationP$Builder() {
        super();
        // Unset fields read as the default instance's values; field 6 defaults to true.
        this.b = ClientProtocol$ObjectIdP.d();
        this.e = true;
        this.f = ByteString.a;
    }
    
    /**
     * Checked build: the message is built first, and if q() reports false an exception is thrown
     * instead of returning it.
     */
    static ClientProtocol$InvalidationP access$4500(final ClientProtocol$InvalidationP$Builder builder) throws InvalidProtocolBufferException {
        final ClientProtocol$InvalidationP result = builder.buildPartial();
        if (!result.q()) {
            throw new UninitializedMessageException().a();
        }
        return result;
    }
    
    static ClientProtocol$InvalidationP$Builder access$5700() {
        return new ClientProtocol$InvalidationP$Builder();
    }
    
    // Reads fields until the end of the input or a tag that cannot be skipped.
    private ClientProtocol$InvalidationP$Builder c(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        while (true) {
            final int tag = codedInputStream.a();
            // Each case is a protobuf tag, the field number shifted left three bits plus the wire
            // type. For example, 10 is field 1 length-delimited, 16 is field 2 varint, 24 is field
            // 3, 34 is field 4 length-delimited, 40 is field 5 and 48 is field 6. A known field
            // with another wire type falls to default.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    // A repeated object id merges into the one already held.
                    final ClientProtocol$ObjectIdP$Builder objectIdBuilder = ClientProtocol$ObjectIdP.newBuilder();
                    if ((this.a & 0x1) == 0x1) {
                        objectIdBuilder.a(this.b);
                    }
                    // The nested message is read straight into the builder, on top of any id
                    // copied from an earlier occurrence.
                    codedInputStream.a(objectIdBuilder, extensionRegistryLite);
                    this.b = objectIdBuilder.d();
                    this.a |= 0x1;
                    continue;
                }
                case 16: {
                    // A later occurrence of a scalar field overwrites the earlier value, and the
                    // bit stays set.
                    this.a |= 0x2;
                    this.c = codedInputStream.d();
                    continue;
                }
                case 24: {
                    this.a |= 0x4;
                    this.d = codedInputStream.b();
                    continue;
                }
                case 34: {
                    this.a |= 0x10;
                    this.f = codedInputStream.e();
                    continue;
                }
                case 40: {
                    this.a |= 0x20;
                    this.g = codedInputStream.b();
                    continue;
                }
                case 48: {
                    this.a |= 0x8;
                    this.e = codedInputStream.d();
                    continue;
                }
                default: {
                    // Unknown fields are skipped and not stored in any field of this builder.
                    if (!codedInputStream.b(tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    private ClientProtocol$InvalidationP$Builder f() {
        // Copies by building a message from the current state and merging it into a new builder.
        // The copy therefore takes fields only where the built message reports them present.
        return new ClientProtocol$InvalidationP$Builder().a(this.buildPartial());
    }
    
    public final ClientProtocol$InvalidationP$Builder a(final ClientProtocol$InvalidationP other) {
        // The default instance has no presence bits set, so merging it would change nothing.
        if (other != ClientProtocol$InvalidationP.d()) {
            if (other.e()) {
                // When this builder already holds a non-default id, the two ids are combined
                // through ObjectIdP's builder. Otherwise the incoming id simply replaces the held
                // one.
                if ((this.a & 0x1) == 0x1 && this.b != ClientProtocol$ObjectIdP.d()) {
                    this.b = ClientProtocol$ObjectIdP.a(this.b).a(other.f()).d();
                }
                else {
                    this.b = other.f();
                }
                this.a |= 0x1;
            }
            if (other.g()) {
                // Scalar and byte fields set on other overwrite this builder's values.
                this.c = other.h();
                this.a |= 0x2;
            }
            if (other.i()) {
                this.d = other.j();
                this.a |= 0x4;
            }
            if (other.k()) {
                this.e = other.l();
                this.a |= 0x8;
            }
            if (other.m()) {
                this.f = other.n();
                this.a |= 0x10;
            }
            if (other.o()) {
                this.g = other.p();
                this.a |= 0x20;
            }
        }
        return this;
    }
    
    public final ClientProtocol$InvalidationP$Builder mergeInvalidation(final ClientProtocol$InvalidationP other) {
        return this.a(other);
    }
    
    public final ClientProtocol$InvalidationP$Builder mergeValues(final ClientProtocol$InvalidationP other) {
        return this.a(other);
    }
    
    // Unchecked build: every value is copied, and the bits decide which fields are present.
    public final ClientProtocol$InvalidationP buildPartial() {
        // The builder reference and the marker byte select the constructor, and the fields are
        // assigned afterwards.
        final ClientProtocol$InvalidationP result = new ClientProtocol$InvalidationP(this, (byte)0);
        result.b = this.a;
        result.c = this.b;
        result.d = this.c;
        result.e = this.d;
        result.f = this.e;
        result.g = this.f;
        result.h = this.g;
        return result;
    }
    
    /**
     * Same as buildPartial, without the check that access$4500 adds.
     */
    public final ClientProtocol$InvalidationP buildUnchecked() {
        return this.buildPartial();
    }
    
    @Override
    public final AbstractMessageLite$Builder a() {
        // a(), b() and clone() all return an independent builder from f(), never this one.
        return this.f();
    }
    
    @Override
    public final AbstractMessageLite$Builder a(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        return this.c(codedInputStream, extensionRegistryLite);
    }
    
    @Override
    public final GeneratedMessageLite$Builder b() {
        return this.f();
    }
    
    @Override
    public final MessageLite$Builder b(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        return this.c(codedInputStream, extensionRegistryLite);
    }
    
    @Override
    public final Object clone() {
        return this.f();
    }
}
