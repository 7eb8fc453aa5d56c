/*
 * Holds a handler configuration message with one optional int field and one repeated message
 * field, encoded to a CodedOutputStream in field order. Instances come from the builder, whose
 * constructor hook assigns no fields itself. parseFrom parses a stream into a new builder and
 * builds with a check. Size and initialization results are cached in the instance, so fields must
 * be set before either is first asked for.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Field 1 (the int c, default 500) with presence bit 0x1 in b, and the repeated RateLimitP field 2
 * (the read-only list d, shared with the builder that built it).
 */
public final class ClientProtocol$ProtocolHandlerConfigP extends GeneratedMessageLite implements ClientProtocol$ProtocolHandlerConfigPOrBuilder
{
    // Default instance.
    private static final ClientProtocol$ProtocolHandlerConfigP a;
    
    // Memoized initialization state and serialized size; -1 means not computed yet.
    private byte e;
    /**
     * Once stored, this cache is never reset, even though b, c and d stay writable within the
     * package.
     */
    private int f;
    // Presence bits of the optional fields.
    int b;
    int c;
    /**
     * Must be non-null before encoding or size computation, since both call size() on it.
     */
    List d;
    
    static {
        a = new ClientProtocol$ProtocolHandlerConfigP();
    }
    
    {
        this.e = -1;
        this.f = -1;
    }
    
    private ClientProtocol$ProtocolHandlerConfigP() {
        super();
    }
    
    private ClientProtocol$ProtocolHandlerConfigP(final ClientProtocol$ProtocolHandlerConfigP$Builder builder) {
        // The builder is not read here, so b, c and d keep their Java defaults until they are set
        // from outside.
        super((byte)0);
    }
    
    ClientProtocol$ProtocolHandlerConfigP(final ClientProtocol$ProtocolHandlerConfigP$Builder builder, final byte marker) {
        this(builder);
    }
    
    public static ClientProtocol$ProtocolHandlerConfigP$Builder a(final ClientProtocol$ProtocolHandlerConfigP prototype) {
        return newBuilder().a(prototype);
    }
    
    public static ClientProtocol$ProtocolHandlerConfigP d() {
        return ClientProtocol$ProtocolHandlerConfigP.a;
    }
    
    public static ClientProtocol$ProtocolHandlerConfigP$Builder newBuilder() {
        return ClientProtocol$ProtocolHandlerConfigP$Builder.access$5700();
    }
    
    public static ClientProtocol$ProtocolHandlerConfigP parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return ClientProtocol$ProtocolHandlerConfigP$Builder.access$4500((ClientProtocol$ProtocolHandlerConfigP$Builder)newBuilder().a(inputStream));
    }
    
    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        // Computes the size first, so the cached size is in place before writing starts.
        this.c();
        if ((this.b & 0x1) == 0x1) {
            codedOutputStream.a(1, this.c);
        }
        for (int i = 0; i < this.d.size(); ++i) {
            // Each list element is written as field 2, in list order, after field 1.
            codedOutputStream.a(2, (MessageLite)this.d.get(i));
        }
    }
    
    @Override
    public final int c() {
        int serializedSize = this.f;
        if (serializedSize == -1) {
            serializedSize = 0;
            if ((this.b & 0x1) == 0x1) {
                // Field 1 counts only when its presence bit is set, so the 500 held by the default
                // instance, whose b is 0, is not encoded.
                serializedSize = CodedOutputStream.c(1, this.c) + 0;
            }
            for (int i = 0; i < this.d.size(); ++i) {
                serializedSize += CodedOutputStream.b(2, (MessageLite)this.d.get(i));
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
    
    public final boolean i() {
        // No field is required: the first call stores 1 and every call answers true.
        if (this.e == -1) {
            this.e = 1;
        }
        return this.e == 1;
    }
    
    static {
        // This block runs after the static block that creates the instance, because static
        // initializers run in text order. If the two were swapped, a would still be null here.
        a.c = 500;
        ClientProtocol$ProtocolHandlerConfigP.a.d = Collections.emptyList();
    }
}
