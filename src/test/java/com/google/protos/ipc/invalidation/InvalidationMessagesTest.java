/*
 * Checks the invalidation client's protobuf-lite message classes, which use short method names,
 * against wire bytes built by hand with m. write serializes through a(CodedOutputStream) and
 * checks the size from c(). parse calls a type's static parseFrom(InputStream) by reflection from
 * its name. The tests cover builder-to-bytes round trips, a byte-exact parse and write for each
 * type in ENCODED, skipping of unknown fields, rejection of malformed input, default values, and
 * string fields whose bytes are not valid UTF-8.
 */
package com.google.protos.ipc.invalidation;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.junit.Test;

/** The invalidation client's messages through the short-named runtime, as the client uses them. */
public class InvalidationMessagesTest {
    /**
     * Wire bytes written apart from the runtime: field number, value pairs; ints and longs are
     * varints (a negative int sign-extends to ten bytes), booleans 0/1, strings and byte arrays
     * (nested messages) length-delimited.
     */
    static byte[] m(Object... fields) {
        // The wire type follows from the value's class: 2 (length-delimited) for String and
        // byte[], 0 (varint) for everything else.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            // Arguments must come in number-value pairs; an odd count makes fields[i + 1] throw
            // ArrayIndexOutOfBoundsException.
            int number = (Integer) fields[i];
            Object value = fields[i + 1];
            if (value instanceof String || value instanceof byte[]) {
                // A nested message is just the byte[] from another m call, written as-is after its
                // length.
                byte[] bytes = value instanceof String ? ((String) value).getBytes(UTF_8) : (byte[]) value;
                // For example, field 2 holding "obj" gives tag 2<<3|2 = 0x12, then length 3, then
                // the three bytes.
                varint(out, number << 3 | 2);
                varint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
            } else {
                varint(out, number << 3);
                // Integer and Long are both widened to long, so they encode the same way; an int
                // of -3 becomes the long -3, whose varint takes ten bytes.
                varint(out, value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
            }
        }
        return out.toByteArray();
    }

    static void varint(ByteArrayOutputStream out, long value) {
        // Writes the low 7 bits with the 0x80 continuation bit while higher bits remain. The
        // unsigned shift lets negative values end after ten bytes. For example, 500 gives 0xF4
        // (116|0x80), then 500>>>7 = 3 gives 0x03.
        for (; (value & ~0x7FL) != 0; value >>>= 7) {
            out.write((int) (value & 0x7F) | 0x80);
        }
        out.write((int) value);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** Serializes through a(CodedOutputStream); the bytes written must match c(). */
    static byte[] write(MessageLite message) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.a(CodedOutputStream.newInstance(out));
        assertEquals(message.c(), out.size());
        return out.toByteArray();
    }

    static MessageLite parse(String type, byte[] bytes) throws Exception {
        try {
            // type is the class name after the package, with $ for nested classes, as in ENCODED;
            // parseFrom is static, so invoke gets a null receiver.
            return (MessageLite) Class.forName("com.google.protos.ipc.invalidation." + type)
                    .getMethod("parseFrom", InputStream.class).invoke(null, new ByteArrayInputStream(bytes));
        } catch (InvocationTargetException e) {
            // Rethrows the parser's own exception, so assertRejected can catch
            // InvalidProtocolBufferException instead of the reflective wrapper.
            throw (Exception) e.getCause();
        }
    }

    static ByteString utf8(String text) {
        return ByteString.copyFromUtf8(text);
    }

    /**
     * These fixtures are reused inside larger messages; OBJECT_ID's -3 exercises the ten-byte
     * varint.
     */
    static final byte[] OBJECT_ID = m(1, -3, 2, "obj");
    static final byte[] VERSION = m(1, 3, 2, 7);
    static final byte[] INVALIDATION = m(1, OBJECT_ID, 2, true, 3, 42L, 4, "payload", 5, 9L, 6, false);
    static final byte[] BACKOFF = m(1, 500, 2, true);
    static final byte[] TICL_STATE = m(1, "ticl", 2, 5L);
    static final byte[] PROPERTY = m(1, "prop", 2, 8);
    /**
     * Field 10 is a nested handler config whose repeated field 2 holds two empty messages.
     */
    static final byte[] CONFIG = m(1, VERSION, 2, 1, 3, 2, 4, 3, 5, 4, 6, 5, 7, 6, 8, true, 9, 7,
            10, m(1, 8, 2, m(), 2, m()), 11, true, 12, 9, 13, false);
    static final byte[] CREATE_CLIENT = m(1, 1004, 2, "app", 3, CONFIG, 4, true);
    static final byte[] METADATA = m(1, VERSION, 2, "id", 3, 35, 4, "host", 5, "session", 6, "device",
            7, "package", 8, "agent");
    static final byte[] CLIENT_HEADER = m(1, m(), 2, "token", 3, m(), 4, 1L, 5, 2L, 6, "nonce", 7, 3);
    static final byte[] SERVER_HEADER = m(1, m(), 2, "token", 3, m(), 4, 5L, 5, "message id");
    static final byte[] TASK = m(1, 100, 2, 200, 3, true, 4, BACKOFF);
    static final byte[] HANDLER_STATE = m(1, 1, 2, 2L, 3, 3L, 4, m(1, OBJECT_ID, 3, INVALIDATION));
    /**
     * Field 3 is repeated with two empty messages, so the round trip must keep both entries.
     */
    static final byte[] REGISTRATIONS = m(1, OBJECT_ID, 2, m(), 3, m(), 3, m());

    /** Every message type with fields, with all of its fields set, nested and repeated ones too. */
    static final Object[][] ENCODED = {
        {"AndroidChannel$AddressedAndroidMessage", m(1, "recipient", 2, "payload")},
        {"AndroidChannel$AddressedAndroidMessageBatch", m(1, m(1, "a"), 1, m(2, "b"))},
        {"AndroidChannel$EndpointId", m(2, "client", 3, "app", 4, "device", 5, VERSION, 6, "instance")},
        {"AndroidListenerProtocol$AndroidListenerState",
            m(1, OBJECT_ID, 1, m(1, 4), 2, m(1, OBJECT_ID, 2, BACKOFF), 3, "state", 4, -1)},
        {"AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState", m(1, OBJECT_ID, 2, BACKOFF)},
        {"AndroidListenerProtocol$RegistrationCommand", m(1, true, 2, OBJECT_ID, 2, OBJECT_ID, 3, "client", 4, true)},
        {"AndroidListenerProtocol$StartCommand", m(1, 4, 2, "name")},
        {"AndroidService$InternalDowncall",
            m(1, VERSION, 2, m(1, "server"), 3, m(1, true), 4, true, 5, CREATE_CLIENT)},
        {"AndroidService$InternalDowncall$CreateClient", CREATE_CLIENT},
        {"AndroidService$InternalDowncall$NetworkStatus", m(1, true)},
        {"AndroidService$InternalDowncall$ServerMessage", m(1, "server")},
        {"AndroidService$ListenerUpcall", m(1, 99L, 2, VERSION, 3, m(), 4, m(1, "ack", 2, INVALIDATION, 3, OBJECT_ID, 4, true),
            5, m(1, OBJECT_ID, 2, true), 6, m(1, OBJECT_ID, 2, true, 3, "fail"), 7, m(1, "prefix", 2, 3),
            8, m(1, 2, 2, "error", 3, true))},
        {"AndroidService$ListenerUpcall$ErrorUpcall", m(1, 2, 2, "error", 3, true)},
        {"AndroidService$ListenerUpcall$InvalidateUpcall", m(1, "ack", 2, INVALIDATION, 3, OBJECT_ID, 4, true)},
        {"AndroidService$ListenerUpcall$RegistrationFailureUpcall", m(1, OBJECT_ID, 2, true, 3, "fail")},
        {"AndroidService$ListenerUpcall$RegistrationStatusUpcall", m(1, OBJECT_ID, 2, true)},
        {"AndroidService$ListenerUpcall$ReissueRegistrationsUpcall", m(1, "prefix", 2, 3)},
        {"AndroidState$ClientMetadata", METADATA},
        {"AndroidState$ClientProperty", m(1, "key", 2, "value")},
        {"AndroidState$StoredState", m(1, METADATA, 9, m(1, "k1", 2, "v1"), 9, m(1, "k2", 2, "v2"))},
        {"Channel$NetworkEndpointId", m(1, 113, 2, "address")},
        {"Client$AckHandleP", m(1, INVALIDATION)},
        {"Client$ExponentialBackoffState", BACKOFF},
        {"Client$PersistentStateBlob", m(1, TICL_STATE, 2, "mac")},
        {"Client$PersistentTiclState", TICL_STATE},
        {"Client$RunStateP", m(1, 2)},
        {"ClientProtocol$ApplicationClientIdP", m(1, 4, 2, "client")},
        {"ClientProtocol$ClientConfigP", CONFIG},
        {"ClientProtocol$ClientHeader", CLIENT_HEADER},
        {"ClientProtocol$ClientToServerMessage", m(1, CLIENT_HEADER, 2, m(), 3, m(), 4, m(), 5, m(), 6, m())},
        {"ClientProtocol$InvalidationP", INVALIDATION},
        {"ClientProtocol$ObjectIdP", OBJECT_ID},
        {"ClientProtocol$PropertyRecord", PROPERTY},
        {"ClientProtocol$ProtocolHandlerConfigP", m(1, 8, 2, m(), 2, m())},
        {"ClientProtocol$ServerHeader", SERVER_HEADER},
        {"ClientProtocol$ServerToClientMessage",
            m(1, SERVER_HEADER, 2, m(1, "new token"), 3, m(), 4, m(), 5, m(), 6, m(), 7, m(), 8, m())},
        {"ClientProtocol$StatusP", m(1, 3, 2, "permanent")},
        {"ClientProtocol$TokenControlMessage", m(1, "new token")},
        {"ClientProtocol$Version", VERSION},
        {"JavaClient$BatcherState", m(1, OBJECT_ID, 2, OBJECT_ID, 3, INVALIDATION, 4, m(), 5, m(), 6, m())},
        {"JavaClient$InvalidationClientState", m(1, m(1, 2), 2, "token", 3, "nonce", 4, true, 5, 6L, 6, true,
            7, HANDLER_STATE, 8, REGISTRATIONS, 9, TASK, 10, TASK, 11, TASK, 12, TASK, 13, TASK, 14, TICL_STATE,
            15, m(1, PROPERTY))},
        {"JavaClient$ProtocolHandlerState", HANDLER_STATE},
        {"JavaClient$RecurringTaskState", TASK},
        {"JavaClient$RegistrationManagerStateP", REGISTRATIONS},
        {"JavaClient$StatisticsState", m(1, PROPERTY, 1, PROPERTY)},
    };

    @Test
    public void builtUpcallSerializesAndParsesBackWithItsFieldValues() throws Exception {
        // On the builder, a() and b() set the object id's two fields and c() finishes it; the
        // values -3 and "obj" match OBJECT_ID.
        ClientProtocol$ObjectIdP objectId = ClientProtocol$ObjectIdP.newBuilder().a(-3).b(utf8("obj")).c();
        AndroidService$ListenerUpcall upcall = AndroidService$ListenerUpcall.newBuilder()
                .a(ClientProtocol$Version.newBuilder().a(3).b(7).c())
                .a(AndroidService$ListenerUpcall$InvalidateUpcall.newBuilder().setAckHandle(utf8("ack"))
                        .setInvalidation(ClientProtocol$InvalidationP.parseFrom(new ByteArrayInputStream(INVALIDATION)))
                        .setObjectId(objectId).setIsTransient(true).build())
                .a(AndroidService$ListenerUpcall$RegistrationFailureUpcall.newBuilder().a(objectId).a(true).a("fail").c())
                .a(AndroidService$ListenerUpcall$ErrorUpcall.newBuilder().a(2).a("error").a(true).c())
                .a(AndroidService$ListenerUpcall$ReissueRegistrationsUpcall.newBuilder().b(utf8("prefix")).a(3).c())
                .c();

        AndroidService$ListenerUpcall parsed = AndroidService$ListenerUpcall.parseFrom(write(upcall));

        // Timestamp and ready were never set on the builder, so they are still unset after the
        // round trip.
        assertFalse(parsed.hasTimestamp());
        assertFalse(parsed.hasReady());
        assertEquals(3, parsed.getVersion().f());
        assertEquals(7, parsed.getVersion().h());
        AndroidService$ListenerUpcall$InvalidateUpcall invalidate = parsed.getInvalidate();
        assertEquals("ack", invalidate.getAckHandle().toStringUtf8());
        assertEquals(-3, invalidate.getObjectId().f());
        assertEquals("obj", invalidate.getObjectId().h().toStringUtf8());
        assertTrue(invalidate.getIsTransient());
        assertEquals(42L, invalidate.getInvalidation().j());
        assertEquals("payload", invalidate.getInvalidation().n().toStringUtf8());
        // This false is INVALIDATION's explicit false; an empty message reads true here, as
        // checked further down.
        assertFalse(invalidate.getInvalidation().l());
        assertEquals("fail", parsed.getRegistrationFailure().j());
        assertEquals(2, parsed.getError().getErrorCode());
        assertEquals("error", parsed.getError().getErrorMessage());
        assertEquals("prefix", parsed.getReissueRegistrations().getPrefix().toStringUtf8());
        assertEquals(3, parsed.getReissueRegistrations().getLength());
    }

    @Test
    public void builtListenerStateKeepsItsRepeatedFieldsAndEnumsInOrder() throws Exception {
        ClientProtocol$ObjectIdP first = ClientProtocol$ObjectIdP.newBuilder().a(1).c();
        ClientProtocol$ObjectIdP second = ClientProtocol$ObjectIdP.newBuilder().a(2).b(utf8("b")).c();
        AndroidListenerProtocol$AndroidListenerState state = AndroidListenerProtocol$AndroidListenerState.newBuilder()
                .addObjectId(first).addObjectId(second)
                .addRetryRegistrationState(AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState.newBuilder()
                        .setObjectId(second)
                        .setBackoff(Client$ExponentialBackoffState.newBuilder().setDelay(500).setCapped(true).buildChecked())
                        .build())
                .setPayload(utf8("state")).setIntValue(-1).build();

        AndroidListenerProtocol$AndroidListenerState parsed =
                AndroidListenerProtocol$AndroidListenerState.parseFrom(new ByteArrayInputStream(write(state)));

        // Repeated object ids keep the order they were added: first (1), then second ("b").
        assertEquals(2, parsed.getObjectIdList().size());
        assertEquals(1, parsed.getObjectIdList().get(0).f());
        assertEquals("b", parsed.getObjectIdList().get(1).h().toStringUtf8());
        assertEquals(1, parsed.getRetryRegistrationStateList().size());
        assertEquals(2, parsed.getRetryRegistrationStateList().get(0).getObjectId().f());
        assertEquals(500, parsed.getRetryRegistrationStateList().get(0).getBackoff().getDelay());
        assertEquals("state", parsed.getPayload().toStringUtf8());
        // A negative int (-1) survives the round trip.
        assertEquals(-1, parsed.getIntValue());

        Client$RunStateP runState = Client$RunStateP.newBuilder().setState(Client$RunStateP$State.STOPPED).buildChecked();
        // assertSame shows parsing returns the enum constant itself.
        assertSame(Client$RunStateP$State.STOPPED, Client$RunStateP.parseFrom(new ByteArrayInputStream(write(runState))).getState());
    }

    @Test
    public void everyMessageTypeParsesAndWritesBackItsBytes() throws Exception {
        // Each fixture is parsed and written back, and the result must match its bytes exactly. So
        // each fixture lists its fields in the order the message writes them.
        for (Object[] entry : ENCODED) {
            byte[] bytes = (byte[]) entry[1];
            assertArrayEquals((String) entry[0], bytes, write(parse((String) entry[0], bytes)));
        }
        // The other entry points: parseFrom(byte[]), and parseFrom(ByteString) on an ack handle as an
        // upcall carries it.
        assertEquals(42L, Client$AckHandleP.parseFrom(m(1, INVALIDATION)).getInvalidation().j());
        // Field 1 of the upcall is read as a raw ack-handle ByteString that holds a nested
        // AckHandleP. That message is then parsed through parseFrom(ByteString).
        ByteString ackHandle = AndroidService$ListenerUpcall$InvalidateUpcall.parseFrom(
                new ByteArrayInputStream(m(1, m(1, INVALIDATION)))).getAckHandle();
        assertEquals(42L, Client$AckHandleP.parseFrom(ackHandle).getInvalidation().j());
    }

    @Test
    public void parsingSkipsUnknownFieldsOfEveryWireType() throws Exception {
        // Each raw tag byte is number<<3 | wire type: 0x59 = 11<<3|1, 0x65 = 12<<3|5, 0x6B and
        // 0x6C = 13<<3|3 and 13<<3|4, and 0x0A = 1<<3|2 for a field that is really a varint.
        byte[] unknown = concat(m(9, 5L, 10, "skip"),
                new byte[] {0x59, 1, 2, 3, 4, 5, 6, 7, 8},  // field 11, 64-bit
                new byte[] {0x65, 1, 2, 3, 4},              // field 12, 32-bit
                new byte[] {0x6B, 0x08, 0x01, 0x6C},        // field 13, a group holding a varint
                new byte[] {0x0A, 0x01, 0x07});             // field 1 with another wire type than its own
        // Unknown data sits on both sides of the known fields. The later field 1, sent with the
        // wrong wire type, does not overwrite -3.
        ClientProtocol$ObjectIdP objectId = ClientProtocol$ObjectIdP.parseFrom(
                new ByteArrayInputStream(concat(unknown, OBJECT_ID, unknown)));

        assertEquals(-3, objectId.f());
        assertEquals("obj", objectId.h().toStringUtf8());
        // Writing back gives exactly OBJECT_ID, so skipped unknown fields are not kept for output.
        assertArrayEquals(OBJECT_ID, write(objectId));
        // When only unknown fields were read, e() reads false, the same as on an empty message.
        assertFalse(ClientProtocol$ObjectIdP.parseFrom(new ByteArrayInputStream(unknown)).e());
    }

    @Test
    public void truncatedOrMalformedInputIsRejected() throws Exception {
        // In these tags, 0x08 is field 1 as a varint, 0x12 is field 2 length-delimited, 0x0B and
        // 0x0C open and close a group for field 1, and 0x0F carries the invalid wire type 7.
        byte[][] inputs = {
            {0x08},                                                  // varint value missing
            {0x08, (byte) 0x80},                                     // varint cut off
            {0x08, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0x01},    // varint longer than ten bytes
            {0x12, 0x05, 'o', 'b'},                                  // bytes longer than the input
            {0x12, -1, -1, -1, -1, 0x0F},                            // negative length
            {0x0F, 0x00},                                            // wire type 7
            {0x00},                                                  // tag 0
            {0x0C},                                                  // end of a group never opened
            {0x0B, 0x08, 0x01},                                      // group never closed
        };
        for (byte[] input : inputs) {
            assertRejected("ClientProtocol$ObjectIdP", input);
        }
        // A field running past its sub-message, a sub-message cut off inside, and one running past
        // the input.
        assertRejected("AndroidService$ListenerUpcall$InvalidateUpcall", m(3, new byte[] {0x12, 0x05, 'o', 'b'}));
        assertRejected("AndroidService$ListenerUpcall$InvalidateUpcall", m(3, new byte[] {0x08}));
        assertRejected("AndroidService$ListenerUpcall$InvalidateUpcall", new byte[] {0x1A, 0x05, 0x08, 0x01});
    }

    /**
     * Only InvalidProtocolBufferException counts as a pass; a successful parse fails the test, and
     * other exceptions propagate.
     */
    static void assertRejected(String type, byte[] input) throws Exception {
        try {
            parse(type, input);
            fail(type + " accepted " + Arrays.toString(input));
        } catch (InvalidProtocolBufferException expected) {
        }
    }

    @Test
    public void noFieldIsRequiredAndUnsetFieldsReadAsDefaults() throws Exception {
        // Empty input parses without error, since no field is required.
        ClientProtocol$InvalidationP empty = ClientProtocol$InvalidationP.parseFrom(new ByteArrayInputStream(new byte[0]));
        assertFalse(empty.e());
        assertFalse(empty.k());
        // l() reads true when nothing is set, so that field's default is true.
        assertTrue(empty.l());
        // Fields left at their defaults write nothing, so an empty message serializes to zero
        // bytes.
        assertEquals(0, write(empty).length);
        assertEquals(0, write(ClientProtocol$ObjectIdP.newBuilder().c()).length);
    }

    @Test
    public void stringFieldsKeepBytesThatAreNotUtf8() throws Exception {
        // 0xC3 starts a two-byte UTF-8 sequence, but 0x28 is not a continuation byte, so the
        // recipient's bytes are not valid UTF-8.
        byte[] invalid = m(1, new byte[] {(byte) 0xC3, 0x28}, 2, "p");
        AndroidChannel$AddressedAndroidMessage message = AndroidChannel$AddressedAndroidMessage.parseFrom(invalid);
        assertEquals("\uFFFD(", message.getRecipient());
        // The getter decodes to U+FFFD then "(", yet writing reproduces the original bytes, so the
        // message keeps the raw bytes rather than re-encoding the string.
        assertArrayEquals(invalid, write(message));

        // The é takes two bytes in UTF-8, so valid non-ASCII text round-trips both as a string and
        // as bytes.
        AndroidChannel$AddressedAndroidMessage valid = AndroidChannel$AddressedAndroidMessage.parseFrom(m(1, "caf\u00e9"));
        assertEquals("caf\u00e9", valid.getRecipient());
        assertArrayEquals(m(1, "caf\u00e9"), write(valid));
    }
}
