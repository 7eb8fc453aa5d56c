/*
 * Mutable builder for ClientProtocol$PropertyRecord with a text field 1 (b) and an int field 2
 * (c), each marked by a bit in a. Values come from the setters a(String) and a(int) or from the
 * parsing loop c. d() copies them into a new record, and c() and access$4500 build the same way
 * but also require the record's i() to return true. Copies made by clone and the overridden
 * a()/b() rebuild the current state and read it back through the record's getters.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class ClientProtocol$PropertyRecord$Builder extends GeneratedMessageLite$Builder implements ClientProtocol$PropertyRecordOrBuilder
{
    // Presence bits of the fields set on this builder.
    private int a;
    // Either a String or a ByteString.
    private Object b;
    private int c;
    
    ClientProtocol$PropertyRecord$Builder() {
        super();
        // Field 1 starts as a String. Parsing later stores whatever codedInputStream.e() returns,
        // and record.c accepts either form, so d() copies the Object as it is.
        this.b = "";
    }
    
    /**
     * Called by ClientProtocol$PropertyRecord.parseFrom once the stream has been read into
     * builder.
     */
    static ClientProtocol$PropertyRecord access$4500(final ClientProtocol$PropertyRecord$Builder builder) throws InvalidProtocolBufferException {
        final ClientProtocol$PropertyRecord record = builder.d();
        if (!record.i()) {
            throw new UninitializedMessageException().a();
        }
        return record;
    }
    
    // Reads fields until the end of the input or a tag that cannot be skipped.
    private ClientProtocol$PropertyRecord$Builder c(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        // Tag 10 is field 1 length-delimited (1<<3|2) and tag 16 is field 2 as a varint (2<<3|0).
        // Tag 0, or a false result from codedInputStream.b at another tag, ends the loop.
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                case 0: {
                    break;
                }
                case 10: {
                    this.a |= 0x1;
                    // Stored as returned, without conversion; the record converts it to text
                    // lazily in f().
                    this.b = codedInputStream.e();
                    continue;
                }
                case 16: {
                    this.a |= 0x2;
                    // A repeated tag overwrites the earlier value.
                    this.c = codedInputStream.c();
                    continue;
                }
                default: {
                    if (!codedInputStream.b(tag)) {
                        break;
                    }
                    continue;
                }
            }
            break;
        }
        return this;
    }
    
    static ClientProtocol$PropertyRecord$Builder access$5700() {
        return new ClientProtocol$PropertyRecord$Builder();
    }
    
    /**
     * Unlike the ObjectIdP builder, this copies by reading the built record's getters, so field 1
     * arrives in the new builder as a String produced by record.f().
     */
    private ClientProtocol$PropertyRecord$Builder f() {
        final ClientProtocol$PropertyRecord$Builder builder = new ClientProtocol$PropertyRecord$Builder();
        final ClientProtocol$PropertyRecord record = this.d();
        if (record != ClientProtocol$PropertyRecord.d()) {
            // Only fields the record reports present are copied; the others keep the new builder's
            // initial values.
            if (record.e()) {
                builder.a(record.f());
            }
            if (record.g()) {
                builder.a(record.h());
            }
        }
        return builder;
    }
    
    public final ClientProtocol$PropertyRecord$Builder a(final String s) {
        // Rejects null before touching any state.
        if (s == null) {
            throw new NullPointerException();
        }
        this.a |= 0x1;
        this.b = s;
        return this;
    }
    
    public final ClientProtocol$PropertyRecord$Builder a(final int value) {
        this.a |= 0x2;
        this.c = value;
        return this;
    }
    
    public final ClientProtocol$PropertyRecord c() {
        final ClientProtocol$PropertyRecord record = this.d();
        if (!record.i()) {
            throw new UninitializedMessageException();
        }
        return record;
    }
    
    public final ClientProtocol$PropertyRecord d() {
        // n starts at 1, is cleared when field 1 is unset, and gets 0x2 ORed in when field 2 is
        // set. For example, a = 0x3 yields n = 0x3 and a = 0x2 yields n = 0x2.
        int n = 1;
        final ClientProtocol$PropertyRecord record = new ClientProtocol$PropertyRecord(this, (byte)0);
        final int bitField = this.a;
        if ((bitField & 0x1) != 0x1) {
            n = 0;
        }
        // Values are copied even when unset, so an unset field 1 still carries the constructor's
        // initial String.
        record.c = this.b;
        if ((bitField & 0x2) == 0x2) {
            n |= 0x2;
        }
        record.d = this.c;
        record.b = n;
        return record;
    }
    
    /**
     * All overridden copy and parse hooks delegate to f() and c(...).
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
     * Builds without the initialization check that c() applies.
     */
    public final ClientProtocol$PropertyRecord buildPartial() {
        return this.d();
    }
}
