/*
 * Holds a register flag, a list of object ids, an optional payload and an extra flag. Only present
 * scalars are encoded, while every list element is always written. Instances come from the
 * builder's snapshot or from parseFrom on bytes or a stream via buildChecked. The encoded size is
 * computed once and cached.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class AndroidListenerProtocol$RegistrationCommand extends GeneratedMessageLite implements AndroidListenerProtocol$RegistrationCommandOrBuilder
{
    /**
     * Shared empty instance with false flags, an empty list and no presence bits.
     */
    private static final AndroidListenerProtocol$RegistrationCommand DEFAULT_INSTANCE;
    /**
     * Bit 0x1 means register is present, 0x2 payload and 0x4 extraFlag; the list has no bit.
     */
    int bitField0_;
    boolean register_;
    List<ClientProtocol$ObjectIdP> objectId_;
    ByteString payload_;
    boolean extraFlag_;
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; c() fills it once and never clears it, so the fields must not
     * change afterwards.
     */
    private int memoizedSerializedSize = -1;
    
    static {
        (DEFAULT_INSTANCE = new AndroidListenerProtocol$RegistrationCommand()).register_ = false;
        AndroidListenerProtocol$RegistrationCommand.DEFAULT_INSTANCE.objectId_ = Collections.emptyList();
        AndroidListenerProtocol$RegistrationCommand.DEFAULT_INSTANCE.payload_ = ByteString.a;
        AndroidListenerProtocol$RegistrationCommand.DEFAULT_INSTANCE.extraFlag_ = false;
    }
    
    private AndroidListenerProtocol$RegistrationCommand() {
        super();
    }
    
    private AndroidListenerProtocol$RegistrationCommand(final AndroidListenerProtocol$RegistrationCommand$Builder builder) {
        super((byte) 0);
    }
    
    /**
     * Package-visible entry for the builder's snapshot; the byte argument is ignored.
     */
    AndroidListenerProtocol$RegistrationCommand(final AndroidListenerProtocol$RegistrationCommand$Builder builder, final byte marker) {
        this(builder);
    }
    
    /**
     * Parses into a fresh builder and returns its checked snapshot.
     */
    public static AndroidListenerProtocol$RegistrationCommand parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return AndroidListenerProtocol$RegistrationCommand$Builder.buildChecked((AndroidListenerProtocol$RegistrationCommand$Builder) newBuilder().a(array));
    }
    
    public static AndroidListenerProtocol$RegistrationCommand getDefaultInstance() {
        return AndroidListenerProtocol$RegistrationCommand.DEFAULT_INSTANCE;
    }
    
    public static AndroidListenerProtocol$RegistrationCommand$Builder newBuilder() {
        return AndroidListenerProtocol$RegistrationCommand$Builder.create();
    }
    
    /**
     * Stream variant of parseFrom, using the same builder and buildChecked path.
     */
    public static AndroidListenerProtocol$RegistrationCommand parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return AndroidListenerProtocol$RegistrationCommand$Builder.buildChecked((AndroidListenerProtocol$RegistrationCommand$Builder) newBuilder().a(inputStream));
    }
    
    public final boolean getExtraFlag() {
        return this.extraFlag_;
    }
    
    public final List<ClientProtocol$ObjectIdP> getObjectIdList() {
        return this.objectId_;
    }
    
    public final ByteString getPayload() {
        return this.payload_;
    }
    
    public final boolean getRegister() {
        return this.register_;
    }
    
    /**
     * Starts from the register term, or 0 when register is unset, then adds one field-2 term per
     * object id, then payload and extra flag when present. Example: register set with no ids and
     * no other fields gives just the field-1 term, which is cached for later calls.
     */
    @Override
    public final int c() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = (this.bitField0_ & 0x1) == 0x1 ? CodedOutputStream.b(1, this.register_) + 0 : 0;
            for (int i = 0; i < this.objectId_.size(); ++i) {
                size = CodedOutputStream.b(2, (MessageLite)this.objectId_.get(i)) + size;
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                size += CodedOutputStream.b(3, this.payload_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                size += CodedOutputStream.b(4, this.extraFlag_);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }
    
    public final boolean hasExtraFlag() {
        return (this.bitField0_ & 0x4) == 0x4;
    }
    
    public final boolean hasPayload() {
        return (this.bitField0_ & 0x2) == 0x2;
    }
    
    /**
     * Tells an explicit false from unset; getRegister returns false in both cases.
     */
    public final boolean hasRegister() {
        return (this.bitField0_ & 0x1) == 0x1;
    }
    
    // Memoized; the message has no required fields.
    public final boolean hasRequiredFields() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        boolean b = true;
        if (memoizedIsInitialized != -1) {
            if (memoizedIsInitialized != 1) {
                b = false;
            }
            return b;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * Caches the size through c(), then writes fields 1 to 4 in order under the same presence
     * checks c() used.
     */
    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        this.c();
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.a(1, this.register_);
        }
        for (int i = 0; i < this.objectId_.size(); ++i) {
            codedOutputStream.a(2, (MessageLite)this.objectId_.get(i));
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.a(3, this.payload_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            codedOutputStream.a(4, this.extraFlag_);
        }
    }
}
