/*
 * Mutable builder for ClientProtocol$ProtocolHandlerConfigP with an int field 1 (b, starting at
 * 500) and a repeated list of ClientProtocol$RateLimitP messages (c). The list is copy-on-write:
 * it may be shared with a built or merged message, and g() swaps in a private ArrayList, flagged
 * by bit 0x2 of a, before any element is added. d() wraps the list with
 * Collections.unmodifiableList, hands that same list to the result and clears the flag. The next
 * add therefore copies again, and a built message never sees later changes. Values arrive through
 * the setters, through merging, or through the parsing loop c.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientProtocol$ProtocolHandlerConfigP$Builder extends GeneratedMessageLite$Builder implements ClientProtocol$ProtocolHandlerConfigPOrBuilder
{
    // Presence bits; bit 0x2 marks the list as a private mutable copy.
    private int a;
    private int b;
    private List c;
    
    ClientProtocol$ProtocolHandlerConfigP$Builder() {
        super();
        // Field 1 starts at 500 and is carried into every build even if never set; its presence
        // bit stays clear in that case.
        this.b = 500;
        // Starts as the shared empty list with bit 0x2 clear, so the first add goes through g()
        // and gets an ArrayList.
        this.c = Collections.emptyList();
    }
    
    /**
     * Builds with d() and throws UninitializedMessageException when the result's i() returns
     * false.
     */
    static ClientProtocol$ProtocolHandlerConfigP access$4500(final ClientProtocol$ProtocolHandlerConfigP$Builder builder) throws InvalidProtocolBufferException {
        final ClientProtocol$ProtocolHandlerConfigP result = builder.d();
        if (!result.i()) {
            throw new UninitializedMessageException().a();
        }
        return result;
    }
    
    // Reads fields until the end of the input or a tag that cannot be skipped.
    private ClientProtocol$ProtocolHandlerConfigP$Builder c(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        while (true) {
            // Tag 8 is field 1 as a varint (1<<3|0) and tag 18 is field 2 length-delimited
            // (2<<3|2). Tag 0, or a false result from codedInputStream.b at another tag, ends the
            // loop.
            final int tag = codedInputStream.a();
            switch (tag) {
                case 0: {
                    break;
                }
                case 8: {
                    this.a |= 0x1;
                    this.b = codedInputStream.c();
                    continue;
                }
                case 18: {
                    // Each occurrence of field 2 is read into its own fresh RateLimitP builder and
                    // the result of its d() is appended, so repeated tags grow the list in stream
                    // order.
                    final ClientProtocol$RateLimitP$Builder rateLimitPBuilder = ClientProtocol$RateLimitP.newBuilder();
                    codedInputStream.a(rateLimitPBuilder, extensionRegistryLite);
                    this.a(rateLimitPBuilder.d());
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
    
    static ClientProtocol$ProtocolHandlerConfigP$Builder access$5700() {
        return new ClientProtocol$ProtocolHandlerConfigP$Builder();
    }
    
    private ClientProtocol$ProtocolHandlerConfigP$Builder f() {
        // d() freezes this builder's list first, so the copy starts out sharing it, and whichever
        // builder adds next copies the list through g().
        return new ClientProtocol$ProtocolHandlerConfigP$Builder().a(this.d());
    }
    
    public final ClientProtocol$ProtocolHandlerConfigP$Builder a(final int limit) {
        this.a |= 0x1;
        this.b = limit;
        return this;
    }
    
    public final ClientProtocol$ProtocolHandlerConfigP$Builder a(final ClientProtocol$RateLimitP rateLimit) {
        // Null is rejected before g() runs, so a failed add neither copies nor changes the list.
        if (rateLimit == null) {
            throw new NullPointerException();
        }
        this.g();
        this.c.add(rateLimit);
        return this;
    }
    
    public final ClientProtocol$ProtocolHandlerConfigP c() {
        final ClientProtocol$ProtocolHandlerConfigP result = this.d();
        if (!result.i()) {
            throw new UninitializedMessageException();
        }
        return result;
    }
    
    public final ClientProtocol$ProtocolHandlerConfigP$Builder a(final ClientProtocol$ProtocolHandlerConfigP other) {
        // Reference test: merging the shared default instance changes nothing.
        if (other != ClientProtocol$ProtocolHandlerConfigP.d()) {
            if (other.e()) {
                this.a(other.f());
            }
            // An empty incoming list is ignored.
            if (!other.d.isEmpty()) {
                if (this.c.isEmpty()) {
                    // Adopts the other message's list without copying and clears bit 0x2, so a
                    // later add copies through g() instead of changing that message's list. For
                    // example, merging a list of 2 and then adding one element leaves the merged
                    // message with 2 and this builder with 3.
                    this.c = other.d;
                    this.a &= 0xFFFFFFFD;
                }
                else {
                    // When both lists are non-empty, the list is copied if still shared and the
                    // incoming elements are appended after the existing ones.
                    this.g();
                    this.c.addAll(other.d);
                }
            }
        }
        return this;
    }
    
    // Replaces a shared list by a private mutable copy before it is changed.
    private void g() {
        // Bit 0x2 set means c is already this builder's own ArrayList, so a run of adds copies
        // only once.
        if ((this.a & 0x2) != 0x2) {
            this.c = new ArrayList(this.c);
            this.a |= 0x2;
        }
    }
    
    public final ClientProtocol$ProtocolHandlerConfigP d() {
        // Only field 1's presence reaches the result; bit 0x2 is the builder's list flag and is
        // not copied into the message's bits.
        int n = 0;
        final ClientProtocol$ProtocolHandlerConfigP result = new ClientProtocol$ProtocolHandlerConfigP(this, (byte)0);
        if ((this.a & 0x1) == 0x1) {
            n = 1;
        }
        result.c = this.b;
        // Freezes a private list so the built message can share it. Clearing the bit makes the
        // next add copy first instead of hitting the unmodifiable wrapper, which throws
        // UnsupportedOperationException.
        if ((this.a & 0x2) == 0x2) {
            this.c = Collections.unmodifiableList(this.c);
            this.a &= 0xFFFFFFFD;
        }
        result.d = this.c;
        result.b = n;
        return result;
    }
    
    /**
     * The copy and parse overrides delegate to f() and c(...).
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
}
