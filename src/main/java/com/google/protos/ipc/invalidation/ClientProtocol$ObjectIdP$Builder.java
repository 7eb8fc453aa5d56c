/*
 * Mutable builder for ClientProtocol$ObjectIdP that holds an int (field 1, in b) and a ByteString
 * (field 2, in c), with presence bits in a. Values arrive through the setters a(int) and
 * b(ByteString), through a(ClientProtocol$ObjectIdP) merging another message, or through the
 * parsing loop c. d() copies them into a new message. c() and access$4500 build the same way, then
 * throw UninitializedMessageException when the result's i() is false. clone and the overridden
 * a()/b() return an independent builder by merging a fresh build.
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

public final class ClientProtocol$ObjectIdP$Builder extends GeneratedMessageLite$Builder implements ClientProtocol$ObjectIdPOrBuilder
{
    // Presence bits of the fields set on this builder.
    private int a;
    private int b;
    private ByteString c;
    
    ClientProtocol$ObjectIdP$Builder() {
        super();
        this.c = ByteString.a;
    }
    
    /**
     * Called by ClientProtocol$ObjectIdP.parseFrom once the stream has been read into builder.
     */
    static ClientProtocol$ObjectIdP access$4500(final ClientProtocol$ObjectIdP$Builder builder) throws InvalidProtocolBufferException {
        final ClientProtocol$ObjectIdP result = builder.d();
        if (!result.i()) {
            throw new UninitializedMessageException().a();
        }
        return result;
    }
    
    // Reads fields until the end of the input or a tag that cannot be skipped.
    private ClientProtocol$ObjectIdP$Builder c(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        // Tags follow the protobuf wire format, (field << 3) | wire type: 8 is field 1 as a varint
        // (1<<3|0) and 18 is field 2 length-delimited (2<<3|2). Tag 0 ends the loop.
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                case 0: {
                    break;
                }
                case 8: {
                    // A repeated occurrence overwrites the earlier value, so the last one read
                    // wins.
                    this.a |= 0x1;
                    this.b = codedInputStream.c();
                    continue;
                }
                case 18: {
                    this.a |= 0x2;
                    this.c = codedInputStream.e();
                    continue;
                }
                default: {
                    // Any other tag goes to codedInputStream.b. A false result ends the loop like
                    // tag 0; a true result keeps reading.
                    if (!codedInputStream.b(tag)) {
                        break;
                    }
                    continue;
                }
            }
            // Reached only through a break inside the switch, and leaves the while loop.
            break;
        }
        return this;
    }
    
    static ClientProtocol$ObjectIdP$Builder access$5700() {
        return new ClientProtocol$ObjectIdP$Builder();
    }
    
    /**
     * Builds the current state and merges it into a new builder, so the copy has its own presence
     * bits and fields.
     */
    private ClientProtocol$ObjectIdP$Builder f() {
        return new ClientProtocol$ObjectIdP$Builder().a(this.d());
    }
    
    public final ClientProtocol$ObjectIdP$Builder a(final int source) {
        this.a |= 0x1;
        this.b = source;
        return this;
    }
    
    public final ClientProtocol$ObjectIdP$Builder b(final ByteString name) {
        // Null is rejected before any state changes, so a failed call leaves the builder
        // untouched.
        if (name == null) {
            throw new NullPointerException();
        }
        this.a |= 0x2;
        this.c = name;
        return this;
    }
    
    public final ClientProtocol$ObjectIdP c() {
        final ClientProtocol$ObjectIdP result = this.d();
        if (!result.i()) {
            throw new UninitializedMessageException();
        }
        return result;
    }
    
    public final ClientProtocol$ObjectIdP$Builder a(final ClientProtocol$ObjectIdP other) {
        // The comparison is by reference. Merging the shared default instance changes nothing,
        // while an equal but distinct message still goes through the presence checks.
        if (other != ClientProtocol$ObjectIdP.d()) {
            // Only present fields are copied, and the setters mark them present in this builder as
            // well.
            if (other.e()) {
                this.a(other.f());
            }
            if (other.g()) {
                this.b(other.h());
            }
        }
        return this;
    }
    
    public final ClientProtocol$ObjectIdP d() {
        // n starts at 1, is reset to 0 when field 1 is unset, and then gets field 2's bit ORed in.
        // For example, a = 0x2 gives n = 0x2, so the message reports only field 2 present.
        int n = 1;
        final ClientProtocol$ObjectIdP result = new ClientProtocol$ObjectIdP(this, (byte)0);
        final int bitField = this.a;
        if ((bitField & 0x1) != 0x1) {
            n = 0;
        }
        // Values are copied whether or not they are set, so an unset field carries the builder's
        // default: 0, or the value c got in the constructor.
        result.c = this.b;
        if ((bitField & 0x2) == 0x2) {
            n |= 0x2;
        }
        result.d = this.c;
        result.b = n;
        return result;
    }
    
    /**
     * The overridden copy and parse hooks delegate to f() and c(...), so they behave the same as
     * those methods.
     */
    @Override
    public final AbstractMessageLite$Builder a() {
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
    
    /**
     * Named aliases for a(other) and d(). buildPartial and buildUnchecked skip the initialization
     * check that c() performs.
     */
    public final ClientProtocol$ObjectIdP$Builder mergeObjectId(final ClientProtocol$ObjectIdP other) {
        return this.a(other);
    }
    
    public final ClientProtocol$ObjectIdP buildPartial() {
        return this.d();
    }
    
    public final ClientProtocol$ObjectIdP buildUnchecked() {
        return this.d();
    }
}
